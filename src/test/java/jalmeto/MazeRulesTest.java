/*
 * Checks Maze and MazeIO rules: a save and load round trip, pushing a line of boxes, the shortest
 * paths that point toward the pacman, and copying a level between .unp and .ply. Most mazes are
 * built in memory. The load helper instead writes text rows through Gui.level and reads them into
 * a fresh Maze, so the tests also cover the level file format.
 */
package jalmeto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;
import java.io.File;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MazeRulesTest {

    @BeforeEach
    void setUp() throws Exception {
        Gui.reset();
    }

    /**
     * Every call writes its rows to rules.ply with an empty score list.
     */
    private static Maze load(String... rows) throws Exception {
        Maze maze = new Maze();
        MazeIO.loadMaze(maze, Gui.level("rules.ply", List.of(), rows));
        return maze;
    }

    @Test
    void savedMazeLoadsBackWithItsGhostsWithOrWithoutAPacman() {
        // Runs with and without a pacman, because a maze saved without one must load back with
        // getPacman returning null.
        for (boolean withPacman : new boolean[] {true, false}) {
            // Built on a new maze, whose tiles must already stand where getTile looks for them.
            Maze maze = new Maze();
            maze.setTile(new WallTile(maze, 2, 0), 2, 0);
            maze.addStupidGhost(3, 3);
            maze.addSmartGhost(4, 5);
            if (withPacman) {
                PacmanEntity pacman = new PacmanEntity(maze);
                pacman.setTile(maze.getTile(7, 8));
                maze.setPacman(pacman);
            }
            String file = new File(Gui.MAZES, "round.unp").getPath();
            // The three score lists are empty; only the tiles, ghosts and pacman are checked after
            // loading.
            MazeIO.saveMaze(maze, new ScoreList("all"), new ScoreList("week"), new ScoreList("day"), file);

            Maze loaded = new Maze();
            MazeIO.loadMaze(loaded, file);
            assertTrue(loaded.getTile(2, 0) instanceof WallTile);
            assertEquals(new Point(3, 3), loaded.getStupidGhosts().get(0).getTile().getLocation());
            assertEquals(new Point(4, 5), loaded.getSmartGhosts().get(0).getTile().getLocation());
            // A pacman is compared by the location of its tile. Without a pacman, the pacman
            // itself must be null.
            assertEquals(withPacman ? new Point(7, 8) : null,
                    withPacman ? loaded.getPacman().getTile().getLocation() : loaded.getPacman());
        }
    }

    @Test
    void aLineOfBoxesMovesOnlyOntoAFreeTile() {
        // Each case puts something different on (3, 0), the tile behind the two boxes. Only "free"
        // lets the line move.
        for (String behind : new String[] {"free", "wall", "coin", "ghost"}) {
            Maze maze = new Maze();
            maze.getTile(1, 0).getStatus().setBox();
            maze.getTile(2, 0).getStatus().setBox();
            if (behind.equals("wall")) {
                maze.setTile(new WallTile(maze, 3, 0), 3, 0);
            } else if (behind.equals("coin")) {
                maze.getTile(3, 0).getStatus().setCoin();
            } else if (behind.equals("ghost")) {
                maze.addStupidGhost(3, 0);
            }
            // Moving right from (0, 0) pushes the boxes on (1, 0) and (2, 0) together. When free,
            // they end on (2, 0) and (3, 0), leaving (1, 0) empty; otherwise both stay where they
            // were.
            maze.getTile(0, 0).moveBox(Direction.RIGHT);

            boolean moved = behind.equals("free");
            assertEquals(!moved, maze.getTile(1, 0).getStatus().containsBox(), behind);
            assertTrue(maze.getTile(2, 0).getStatus().containsBox(), behind);
            assertEquals(moved, maze.getTile(3, 0).getStatus().containsBox(), behind);
        }
    }

    @Test
    void shortestPathsGoAroundWallsAndBoxesAndFollowOneWayTiles() throws Exception {
        // The pacman is at (1, 1), and the wall at (2, 1) blocks the direct way from (3, 1). The
        // path goes (3, 2), (2, 2), (1, 2) and then (1, 1), which gives the distance of 4.
        Maze maze = load("######", "#P#.B.", "#....#");
        // The next tile and distance of each tile are only filled in by this call. They must be
        // worked out again after the pacman moves, as happens again further down.
        maze.executeDijkstra();
        assertEquals(maze.getTile(3, 2), maze.getTile(3, 1).getNextTileToPacman());
        assertEquals(4, maze.getTile(3, 1).dist);
        // The tile behind the box is reached only through the box.
        assertNull(maze.getTile(5, 1).getNextTileToPacman());

        // A ghost on the one-way tile leaves it only along its arrow, up.
        maze = load("####", "#..#", "#P^#");
        maze.executeDijkstra();
        // Leaving (2, 2) to the left would reach the pacman in one step. Because of the arrow it
        // must go up and around, through (2, 1) and (1, 1).
        assertEquals(maze.getTile(2, 1), maze.getTile(2, 2).getNextTileToPacman());
        // With the pacman on the one-way tile, a ghost may enter it from the side but not
        // against its arrow, from above.
        maze.getPacman().setTile(maze.getTile(2, 2));
        // Paths are worked out again after the pacman moves.
        maze.executeDijkstra();
        assertEquals(maze.getTile(2, 2), maze.getTile(1, 2).getNextTileToPacman());
        // The tile above the arrow cannot step down into it, so it goes left to (1, 1) first.
        assertEquals(maze.getTile(1, 1), maze.getTile(2, 1).getNextTileToPacman());
    }

    @Test
    void aLevelThatCannotBeCopiedIsKept() throws Exception {
        // A folder stands where the copy would go: the won test play's .ply, the edited .unp.
        for (String[] move : new String[][] {{"won.unp", "won.ply"}, {"edited.ply", "edited.unp"}}) {
            String level = Gui.level(move[0], List.of(), "#P.#");
            new File(Gui.MAZES, move[1]).mkdir();
            // The copy runs on the event thread while this thread waits for the error dialog and
            // answers it.
            SwingUtilities.invokeLater(() -> {
                if (move[0].endsWith(".unp")) {
                    MazeIO.makePlayable(level);
                } else {
                    MazeIO.makeUnPlayable(level);
                }
            });
            assertEquals("Error: Copying failed", Gui.message("Ok"));
            Gui.flush();
            // The level being copied must still exist after the failed copy.
            assertTrue(new File(level).isFile(), move[0]);
        }
    }
}
