/*
 * Drives the level editor end to end through real Swing windows, with Gui sending clicks and keys
 * and reading the dialogs. One test builds a level with the tool buttons, checks the save rules
 * and the saved file, then test-plays the level to a win, which turns mine.unp into mine.ply
 * listed by the level select. The other test opens a .ply through the editor's chooser and checks
 * both the loaded maze and the renaming back to .unp. Each test starts with an empty mazes folder
 * and no open windows.
 */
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

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.List;

import javax.swing.JCheckBox;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EditorTest {

    @BeforeEach
    void setUp() throws Exception {
        // Without this, windows and level files left by the previous test would be found by
        // showing and would appear in the level lists.
        Gui.reset();
    }

    /** A press on the maze's cell, as the user's mouse button gives it. */
    private static void cell(Maze maze, int x, int y, int button) throws Exception {
        // The grid is read on the event thread; the button number picks the action, with left
        // placing the chosen tool and right clearing the cell.
        Gui.mouse(onEdt(() -> maze.grid[x][y]), button);
    }

    private static void place(EditorGUI editor, String tool, int x, int y) throws Exception {
        click(button(editor, tool));
        cell(find(editor, Maze.class), x, y, MouseEvent.BUTTON1);
    }

    @Test
    void editedLevelIsSavedTestedAndBecomesPlayable() throws Exception {
        EditorGUI editor = Gui.open(() -> new EditorGUI(null, null));
        Maze maze = find(editor, Maze.class);

        place(editor, "wall.gif", 2, 2);
        // With the check box ticked, a click at (6, 2) fills the row from the last placed wall at
        // (2, 2): cells with x from 2 to 6 become walls, and (7, 2) stays empty.
        click(find(editor, JCheckBox.class));
        cell(maze, 6, 2, MouseEvent.BUTTON1);
        for (int x = 2; x <= 6; x++) {
            assertTrue(maze.getTile(x, 2) instanceof WallTile);
        }
        assertTrue(maze.getTile(7, 2) instanceof EmptyTile);
        place(editor, "OneWayD.gif", 8, 5);
        assertEquals(Direction.DOWN, ((OneWayTile) maze.getTile(8, 5)).getDirection());
        place(editor, "coin.gif", 11, 5);
        cell(maze, 11, 5, MouseEvent.BUTTON1);
        assertEquals(0, maze.getCoinCount()); // a second click takes the coin away again
        // A third click puts the coin back, so the saved level has it at (11, 5).
        cell(maze, 11, 5, MouseEvent.BUTTON1);
        place(editor, "box.gif", 12, 7);
        place(editor, "SmartGhost.gif", 20, 15);
        place(editor, "StupidGhost.gif", 22, 15);
        // The right click clears (6, 2), so the saved wall line ends at (5, 2).
        cell(maze, 6, 2, MouseEvent.BUTTON3);
        assertTrue(maze.getTile(6, 2) instanceof EmptyTile);

        click(button(editor, "test.png"));
        assertEquals("Cannot test file: there is no pacman in the maze.", Gui.message("Ok"));
        click(button(editor, "temp_save.png"));
        // An empty name is refused with a message; the second try, with mine, writes mine.unp.
        Gui.answer("", "OK");
        assertEquals("Incorrect level name.", Gui.message("Ok"));
        click(button(editor, "temp_save.png"));
        Gui.answer("mine", "OK");
        Maze saved = new Maze();
        // Loading the file into a fresh Maze checks what was written, not what the editor holds.
        MazeIO.loadMaze(saved, new File(Gui.MAZES, "mine.unp").getPath());
        assertTrue(saved.getTile(5, 2) instanceof WallTile && saved.getTile(6, 2) instanceof EmptyTile);
        assertTrue(saved.getTile(8, 5) instanceof OneWayTile);
        assertTrue(saved.getTile(11, 5).getStatus().containsCoin());
        assertTrue(saved.getTile(12, 7).getStatus().containsBox());
        assertEquals(saved.getTile(20, 15), saved.getSmartGhosts().get(0).getTile());
        assertEquals(saved.getTile(22, 15), saved.getStupidGhosts().get(0).getTile());

        // The pacman beside the only coin: the first move wins the test play.
        place(editor, "PacmanL.gif", 10, 5);
        click(button(editor, "test.png"));
        assertEquals("mine", showing(GameGUI.class).getTitle());
        // Enter unpauses the game; moving right from (10, 5) eats the only coin at (11, 5), which
        // wins.
        Gui.key(KeyEvent.VK_ENTER);
        Gui.key(KeyEvent.VK_RIGHT);
        assertEquals("Congratulations, the level is playable and has been saved.", Gui.message("Ok"));
        // Winning the test play saves the level as .ply and removes the .unp.
        assertTrue(new File(Gui.MAZES, "mine.ply").exists());
        assertFalse(new File(Gui.MAZES, "mine.unp").exists());
        // After the win the main menu is showing; its level select lists names without the
        // extension, unlike the editor's chooser.
        click(button(showing(MainMenu.class), "level_select.png"));
        ListBox levels = find(showing(LevelSelect.class), ListBox.class);
        assertEquals("mine", onEdt(() -> levels.getLevelAtIndex(0)));
    }

    @Test
    void loadFileOpensAPlayableLevelForEditing() throws Exception {
        // In castle.ply, row 1 puts the pacman at (1, 1), a coin at (2, 1), a smart ghost at (3,
        // 1) and a wall at (4, 1).
        level("castle.ply", List.of(), "#####", "#P.S#", "#####");
        level("draft.unp", List.of(), "#P.#");
        EditorGUI blank = Gui.open(() -> new EditorGUI(null, null));

        click(button(blank, "load_file.png"));
        LevelSelectEditor chooser = showing(LevelSelectEditor.class);
        assertFalse(blank.isShowing());
        ListBox list = find(chooser, ListBox.class);
        // The names are sorted because listFiles gives no fixed order.
        assertEquals(List.of("castle.ply", "draft.unp"),
                onEdt(() -> List.of(list.getLevelAtIndex(0), list.getLevelAtIndex(1)).stream().sorted().toList()));

        onEdt(() -> {
            // The selection is made on the event thread; returning null only satisfies Callable.
            list.setSelectedValue("castle.ply", false);
            return null;
        });
        click(button(chooser, "load_file.png"));
        EditorGUI editor = showing(EditorGUI.class);
        // The editor's title is the file name without its extension.
        assertEquals("castle", editor.getTitle());
        assertFalse(chooser.isShowing());
        Maze maze = find(editor, Maze.class);
        assertTrue(maze.getTile(4, 1) instanceof WallTile);
        assertTrue(maze.getTile(2, 1).getStatus().containsCoin());
        assertEquals(maze.getTile(1, 1), maze.getPacman().getTile());
        assertEquals(maze.getTile(3, 1), maze.getSmartGhosts().get(0).getTile());
        // Opening a .ply for editing renames it to .unp.
        assertFalse(new File(Gui.MAZES, "castle.ply").exists());
        assertTrue(new File(Gui.MAZES, "castle.unp").exists());
    }
}
