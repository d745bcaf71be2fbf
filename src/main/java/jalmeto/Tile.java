package jalmeto;

import java.awt.Point;

/**
 * The tile:
 * base class for each tile on the playing eara.
 */
public abstract class Tile {

    protected Point location;

    /**
     * Each tile owns one Status; setStatus swaps in the given object, so two tiles handed the same
     * Status share every change.
     */
    private Status status = new Status(); // contains a "ceil(ld(2^x))" bit field in integer, where x is the number of possible states
                                          // this could be more, without need to be optimized (other states, wall1, wall2, wall3...)
    protected Tile nextTileToPacman;     // next tile that we should go on to reach pacman (in the shortest way)

    public int dist;                     // the distance from pacman in tiles

    public boolean isVisited;            // only needed for creating the level, if we have visited this position

    protected Maze maze;

    public Tile(Maze m, int x, int y) {
        maze = m;
        location = new Point(x, y);
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status s) {
        status = s;
    }

    
    public Point getLocation() {
        return location;
    }

    public int getLocationX() {
        return location.x;
    }

    public int getLocationY() {
        return location.y;
    }


    // useful only for ghosts
    public Tile getNextTileToPacman() {
        return nextTileToPacman;
    }

    public void setNextTileToPacman(Tile t) {
        nextTileToPacman = t;
    }


    public void moveBox(Direction d) {
        if (d != Direction.NONE) {
            // get a pointer on the box tile
            Tile nextTile = maze.getNextTile(this, d);
            if (nextTile.getStatus().containsBox()) {

                // get the next free tile, where the box can be
                Tile nextNextTile = maze.getNextTile(nextTile, d); // the 2nd tile to the box, to exclude the OneWay tile
                // A null result means no free tile, and the box stays where it is.
                Tile boxTile = nextNextTile.getNextBoxTile(d);

                if (boxTile != null) {

                    // The box is cleared before it is set, so if both are one tile it still ends
                    // up holding the box.
                    nextTile.getStatus().clearBox();
                    boxTile.getStatus().setBox();

                    // show in GUI
                    nextTile.draw();
                    boxTile.draw();
                }
            }
        }
    }



    public abstract boolean canEnter(Direction d, Entity e);  // can the entity go on that position
    public abstract boolean containsGhost();                  // is a ghost on that position

    public abstract boolean canLeave(Direction d, Entity e);  // can we leave that position

    public abstract Tile getNextBoxTile(Direction d);         // Returns the tile, where a box can be moved to

    public abstract void draw(); // will be only called from GUI to show _ANY_ movement/change in the tile
}
