/*
 * Tests the level select window through the Gui helper. Each test writes level files with their
 * score lines via Gui.level, opens LevelSelect and reads its level list, preview maze and score
 * text. Swing state is read through onEdt. Because the preview matches a selection only once its
 * load finishes, waitFor polls for it rather than checking right away.
 */
package jalmeto;

import static jalmeto.Gui.button;
import static jalmeto.Gui.click;
import static jalmeto.Gui.find;
import static jalmeto.Gui.level;
import static jalmeto.Gui.onEdt;
import static jalmeto.Gui.showing;
import static jalmeto.Gui.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.util.Collections;
import java.util.List;

import javax.swing.JTextArea;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LevelSelectTest {

    @BeforeEach
    void setUp() throws Exception {
        // The first test expects exactly two listed levels, so it relies on this reset leaving no
        // level files from earlier tests.
        Gui.reset();
    }

    @Test
    void listsPlayableLevelsAndPreviewsTheFirstWithItsScores() throws Exception {
        level("walled.ply", List.of("42 05032026 Alice"), "######", "#P..G#", "######");
        level("open.ply", List.of("17 05032026 Bob"), "      ", " P.. ", "   # ");
        // This level is saved as .unp. With three files written, the list size of 2 shows that
        // only the .ply levels are listed.
        level("draft.unp", List.of(), "#P.#");

        LevelSelect levelSelect = Gui.open(() -> new LevelSelect(null));
        ListBox list = find(levelSelect, ListBox.class);
        Maze preview = find(levelSelect, Maze.class);

        assertEquals(2, onEdt(() -> list.getModel().getSize()));
        String first = onEdt(() -> list.getLevelAtIndex(0));
        // The two listed levels can come in either order, so the first one may be either.
        assertTrue(List.of("walled", "open").contains(first));
        // An index past the last level gives null instead of throwing.
        assertEquals(null, onEdt(() -> list.getLevelAtIndex(2)));

        // The preview holds the first level once its load has finished; selecting the other
        // level previews that one and shows its scores. Only the walled level has a wall at
        // (3, 0) and a ghost.
        boolean walled = first.equals("walled");
        for (int index = 0; index < 2; index++) {
            // w is true when this pass selects the walled level. If the walled level is first,
            // index 0 gives true and index 1 gives false; otherwise the reverse.
            boolean w = walled == (index == 0);
            int selected = index;
            onEdt(() -> {
                list.setSelectedIndex(selected);
                return null;
            });
            // Tile (3, 2) is a wall in both levels: in the walled level's last row and in the open
            // level's "   # " row. Only the walled level has a wall at (3, 0) and a ghost, so
            // these checks tell the two previews apart.
            waitFor(() -> preview.getTile(3, 0) instanceof WallTile == w
                    && preview.getTile(3, 2) instanceof WallTile
                    && preview.getStupidGhosts().size() == (w ? 1 : 0));
            assertTrue(find(levelSelect, JTextArea.class).getText()
                    .contains(w ? "1:  Alice\t42\t05-4-2026" : "1:  Bob\t17\t05-4-2026"));
        }
    }

    @Test
    void aWonTimeEntersTheScoreListsUnderTheGivenName() throws Exception {
        // Nine of today's times stand in each list, none of them slower than the new one.
        String level = level("race.ply", Collections.nCopies(9, "0 " + new HighScore().getDateString() + " Fast"), "#P.#");
        LevelSelect levelSelect = Gui.open(() -> new LevelSelect(null));
        // Starting the game replaces the level select with a GameGUI, and the keys are sent to
        // that window.
        click(button(levelSelect, "start_game.png"));
        showing(GameGUI.class);
        Gui.key(KeyEvent.VK_ENTER);
        Gui.key(KeyEvent.VK_RIGHT);

        // Each answer call returns the message of the dialog it replies to. The 16-character name
        // draws the length error, the entry "Enter Name" is then refused as not valid, and the
        // third name is accepted.
        assertTrue(Gui.answer("Sixteen letters!", "OK").startsWith("Congratulations, you finished the level in "));
        assertEquals("Can not enter more than 15 characters", Gui.answer("Enter Name", "OK"));
        assertEquals("Enter a valid name.", Gui.answer("Tester", "OK"));

        // The same LevelSelect instance comes back after the win; no new one is opened.
        assertTrue(showing(LevelSelect.class) == levelSelect);
        String text = onEdt(() -> find(levelSelect, JTextArea.class).getText());
        // The check cuts the text at the day section so that a tenth place in another list cannot
        // satisfy it.
        assertTrue(text.substring(text.indexOf("This day:")).contains("10:  Tester\t"), text);
        // The new name is saved to the level file in place 10 of all three lists, not just shown
        // on screen.
        assertEquals("Tester", MazeIO.loadAllTimeScores(level).getScore(10).getName());
        assertEquals("Tester", MazeIO.loadWeekScores(level).getScore(10).getName());
        assertEquals("Tester", MazeIO.loadDayScores(level).getScore(10).getName());
    }
}
