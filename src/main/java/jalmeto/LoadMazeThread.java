package jalmeto;

import java.util.LinkedList;

import javax.swing.SwingUtilities;

/**
 * Loads a level file into a maze and draws it, then tells every listener on the event thread that
 * it has finished.
 */
public class LoadMazeThread extends Thread {

    private Maze maze;
    private String path;
    /**
     * Listeners should be added before start. The list is read on this thread without any locking.
     */
    private LinkedList<ILoadMazeThreadListener> listeners = new LinkedList<ILoadMazeThreadListener>();

    public LoadMazeThread(Maze m, String mazePath) {
        maze = m;
        path = mazePath;
    }

    public void addLoadMazeListener(ILoadMazeThreadListener listener) {
        listeners.add(listener);
    }

    @Override
    public void run() {
        // The maze is cleared first, since loading adds the file's ghosts to those already there.
        maze.clear();
        MazeIO.loadMaze(maze, path);
        // Drawing follows loading, so it shows the file's tiles and ghosts.
        maze.initialDraw();
        maze.repaint();
        for (ILoadMazeThreadListener listener : listeners) {
            // Each listener is queued separately. loadFinished may run after run has already
            // returned.
            SwingUtilities.invokeLater(listener::loadFinished);
        }
    }
}
