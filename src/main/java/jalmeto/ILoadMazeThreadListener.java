package jalmeto;

/**
 * Event to be implemented by classes using the LoadMazeThread
 */
public interface ILoadMazeThreadListener {
    
    /**
     * Called when the loading level has finished.
     */
    void loadFinished();
    
}
