package jalmeto;

import static jalmeto.Gui.button;
import static jalmeto.Gui.click;
import static jalmeto.Gui.find;
import static jalmeto.Gui.level;
import static jalmeto.Gui.onEdt;
import static jalmeto.Gui.showing;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EditorTest {

    @BeforeEach
    void setUp() throws Exception {
        Gui.reset();
    }

    private static EditorGUI openEditor() throws Exception {
        onEdt(() -> {
            new EditorGUI(null, null).setVisible(true);
            return null;
        });
        return showing(EditorGUI.class);
    }

    @Test
    void loadFileOpensAPlayableLevelForEditing() throws Exception {
        level("castle.ply", List.of(), "#####", "#P.S#", "#####");
        level("draft.unp", List.of(), "#P.#");
        EditorGUI blank = openEditor();

        click(button(blank, "load_file.png"));
        LevelSelectEditor chooser = showing(LevelSelectEditor.class);
        assertFalse(blank.isShowing());
        ListBox list = find(chooser, ListBox.class);
        assertEquals(List.of("castle.ply", "draft.unp"),
                onEdt(() -> List.of(list.getLevelAtIndex(0), list.getLevelAtIndex(1)).stream().sorted().toList()));

        onEdt(() -> {
            list.setSelectedValue("castle.ply", false);
            return null;
        });
        click(button(chooser, "load_file.png"));
        EditorGUI editor = showing(EditorGUI.class);
        assertEquals("castle", editor.getTitle());
        assertFalse(chooser.isShowing());
        Maze maze = find(editor, Maze.class);
        assertTrue(maze.getTile(4, 1) instanceof WallTile);
        assertTrue(maze.getTile(2, 1).getStatus().containsCoin());
        assertEquals(maze.getTile(1, 1), maze.getPacman().getTile());
        assertEquals(maze.getTile(3, 1), maze.getSmartGhosts().get(0).getTile());
        assertFalse(new File(Gui.MAZES, "castle.ply").exists());
        assertTrue(new File(Gui.MAZES, "castle.unp").exists());
    }
}
