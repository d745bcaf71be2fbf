/*
 * Walks the main menu through each of its buttons, starting the app through MainMenu.main. The
 * walk checks that each window opens and that the menu is hidden or shown again as it should be.
 * Each step waits for the next window through showing before clicking in it.
 */
package jalmeto;

import static jalmeto.Gui.button;
import static jalmeto.Gui.click;
import static jalmeto.Gui.showing;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MenuTest {

    @BeforeEach
    void setUp() throws Exception {
        Gui.reset();
        // The README's install step: the shipped level goes into the mazes folder.
        Files.copy(new File("SHARP/BiteMe/mazes/level1.ply").toPath(), new File(Gui.MAZES, "level1.ply").toPath());
    }

    @Test
    void eachMenuButtonOpensItsWindow() throws Exception {
        // The app is started as a user would start it, so the shipped level copied above is in
        // place.
        MainMenu.main(new String[0]);
        MainMenu menu = showing(MainMenu.class);

        click(button(menu, "level_select.png"));
        LevelSelect levelSelect = showing(LevelSelect.class);
        // Opening level select hides the menu instead of leaving both windows showing.
        assertFalse(menu.isShowing());

        click(button(levelSelect, "main_menu.png"));
        menu = showing(MainMenu.class);
        click(button(menu, "help.png"));
        Help help = showing(Help.class);

        click(button(help, "main_menu.png"));
        menu = showing(MainMenu.class);
        click(button(menu, "credits.png"));
        Credits credits = showing(Credits.class);

        // The credits' back button shows the menu that opened them again.
        click(button(credits, "main_menu.png"));
        // The identity check requires the same menu instance, not a newly built one.
        assertTrue(showing(MainMenu.class) == menu);
        assertFalse(credits.isShowing());

        // The editor comes last because the test does not return from it.
        click(button(menu, "level_editor.png"));
        showing(EditorGUI.class);
        assertFalse(menu.isShowing());
    }
}
