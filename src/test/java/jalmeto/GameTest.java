package jalmeto;

import static jalmeto.Gui.button;
import static jalmeto.Gui.click;
import static jalmeto.Gui.key;
import static jalmeto.Gui.level;
import static jalmeto.Gui.onEdt;
import static jalmeto.Gui.showing;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.List;

import javax.swing.JDialog;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GameTest {

    @BeforeEach
    void setUp() throws Exception {
        Gui.reset();
    }

    private static Point pacman() throws Exception {
        // GamePanel is static and holds the maze of the game that is running.
        return onEdt(() -> GameGUI.GamePanel.getPacman().getTile().getLocation());
    }

    private static void step(int key, int x, int y) throws Exception {
        key(key);
        assertEquals(new Point(x, y), pacman());
    }

    @Test
    void playingMovesEatsAndPushesUntilTheGhostCatchesThePacman() throws Exception {
        // The stupid ghost at (5, 2) is shut in by the box above it until the pacman pushes it;
        // the coin at (3, 2) is never reached, so the game is not won.
        level("play.ply", List.of(), "########", "#P.>.B #", "###.#G##");
        // play.ply is the only level, so start_game starts it.
        click(button(Gui.open(() -> new LevelSelect(null)), "start_game.png"));
        GameGUI game = showing(GameGUI.class);
        Maze maze = GameGUI.GamePanel;

        // Before Enter, arrow keys don't move the pacman.
        step(KeyEvent.VK_RIGHT, 1, 1); // paused until Enter
        key(KeyEvent.VK_ENTER);
        step(KeyEvent.VK_UP, 1, 1); // a wall
        step(KeyEvent.VK_RIGHT, 2, 1);
        assertEquals(3, onEdt(maze::getCoinCount));
        step(KeyEvent.VK_RIGHT, 3, 1); // onto the one-way tile, along its arrow
        assertEquals(2, onEdt(maze::getCoinCount));
        step(KeyEvent.VK_DOWN, 3, 1); // the one-way tile is left only along its arrow
        step(KeyEvent.VK_RIGHT, 4, 1);
        step(KeyEvent.VK_LEFT, 4, 1); // against the arrow

        click(button(game, "help.png"));
        // After the help, the game needs Enter again.
        step(KeyEvent.VK_RIGHT, 4, 1); // the help paused the game
        key(KeyEvent.VK_ENTER);
        // Stepping onto the box at (5, 1) pushes it to the empty (6, 1), freeing the ghost below.
        step(KeyEvent.VK_RIGHT, 5, 1);
        assertTrue(onEdt(() -> maze.getTile(6, 1).getStatus().containsBox()));
        assertFalse(onEdt(() -> maze.getTile(5, 1).getStatus().containsBox()));

        // The freed ghost steps onto the pacman.
        assertEquals("Game over. A Ghost has caught you.", Gui.message("Level Select"));
        showing(LevelSelect.class);
        assertFalse(game.isShowing());
    }

    @Test
    void movingOntoAGhostOnTheLastCoinLosesTheGame() throws Exception {
        // The one-way tile at (2, 1) points up into a wall.
        String level = level("last.ply", List.of(), "####", "#P^#", "####");
        click(button(Gui.open(() -> new LevelSelect(null)), "start_game.png"));
        showing(GameGUI.class);
        // The last coin lies under a ghost that can't leave the one-way tile: its arrow points
        // into the wall.
        onEdt(() -> {
            // The coin and the ghost are put straight into the running game's maze.
            GameGUI.GamePanel.getTile(2, 1).getStatus().setCoin();
            GameGUI.GamePanel.addStupidGhost(2, 1);
            return null;
        });
        key(KeyEvent.VK_ENTER);
        key(KeyEvent.VK_RIGHT);

        assertEquals("Game over. A Ghost has caught you.", Gui.message("Level Select"));
        showing(LevelSelect.class);
        // No dialog other than the game-over message shows, so the loss counted no win.
        assertTrue(onEdt(() -> Arrays.stream(Window.getWindows())
                .noneMatch(w -> w instanceof JDialog && w.isShowing())), "no win is counted");
        // level writes 2147483647 as the filler score. It is unchanged, so the loss wrote no
        // score.
        assertEquals(Integer.MAX_VALUE, MazeIO.loadDayScores(level).getScore(1).getScore());
    }
}
