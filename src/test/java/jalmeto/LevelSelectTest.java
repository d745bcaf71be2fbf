package jalmeto;

import static jalmeto.Gui.find;
import static jalmeto.Gui.level;
import static jalmeto.Gui.onEdt;
import static jalmeto.Gui.showing;
import static jalmeto.Gui.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javax.swing.JTextArea;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LevelSelectTest {

    @BeforeEach
    void setUp() throws Exception {
        Gui.reset();
    }

    @Test
    void listsPlayableLevelsAndPreviewsTheFirstWithItsScores() throws Exception {
        level("walled.ply", List.of("42 05032026 Alice"), "######", "#P..G#", "######");
        level("open.ply", List.of("17 05032026 Bob"), "      ", " P.. ", "   # ");
        level("draft.unp", List.of(), "#P.#");

        onEdt(() -> {
            new LevelSelect(null).setVisible(true);
            return null;
        });
        LevelSelect levelSelect = showing(LevelSelect.class);
        ListBox list = find(levelSelect, ListBox.class);
        Maze preview = find(levelSelect, Maze.class);

        assertEquals(2, onEdt(() -> list.getModel().getSize()));
        String first = onEdt(() -> list.getLevelAtIndex(0));
        assertTrue(List.of("walled", "open").contains(first));
        assertEquals(null, onEdt(() -> list.getLevelAtIndex(2)));

        // The preview holds the first level once its load has finished; selecting the other
        // level previews that one and shows its scores. Only the walled level has a wall at
        // (3, 0) and a ghost.
        boolean walled = first.equals("walled");
        for (int index = 0; index < 2; index++) {
            boolean w = walled == (index == 0);
            int selected = index;
            onEdt(() -> {
                list.setSelectedIndex(selected);
                return null;
            });
            waitFor(() -> preview.getTile(3, 0) instanceof WallTile == w
                    && preview.getTile(3, 2) instanceof WallTile
                    && preview.getStupidGhosts().size() == (w ? 1 : 0));
            assertTrue(find(levelSelect, JTextArea.class).getText()
                    .contains(w ? "1:  Alice\t42\t05-4-2026" : "1:  Bob\t17\t05-4-2026"));
        }
    }
}
