/*
 * An open maze tile that any entity may leave and that refuses entry only while it holds a box. It
 * finds ghosts by scanning the maze's smart and stupid ghost lists for one standing on this tile.
 * That check decides both where a pushed box can come to rest and which sprite the tile draws.
 */
package jalmeto;

public class EmptyTile extends Tile {

    public EmptyTile(Maze m, int col, int row) {
        super(m, col, row);
    }

    @Override
    public boolean containsGhost() {
        return containsSmartGhost() || containsStupidGhost();
    }

    public boolean containsSmartGhost() {
        for (SmartGhost g : maze.getSmartGhosts()) {
            if (g.getTile().equals(this)) {
                return true;
            }
        }
        return false;
    }

    public boolean containsStupidGhost() {
        for (StupidGhost g : maze.getStupidGhosts()) {
            if (g.getTile().equals(this)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean canLeave(Direction d, Entity e) {
        return true;
    }

    @Override
    public boolean canEnter(Direction d, Entity e) {
        return !getStatus().containsBox();
    }

    @Override
    public Tile getNextBoxTile(Direction d) {
        Tile nextTile = maze.getNextTile(EmptyTile.this, d);
        // A push is refused with null on a coin, a ghost or no direction; a box here hands the
        // question to the next tile along d, so a row of boxes is walked until the first free
        // tile, which is returned as the resting place.
        if (getStatus().containsCoin() || containsGhost() || d == Direction.NONE) {
            return null;
        }
        else if (getStatus().containsBox()) {
            return nextTile.getNextBoxTile(d);
        } else {
            return this;
        }
    }

    @Override
    public void draw() {
        // PRIORITY: BOX > COIN > GHOST > EMPTY


        // box is first priority
        if (getStatus().containsBox()) maze.drawAtXY("box",getLocationX(),getLocationY());

        // if no box, then we check coins
        else if (getStatus().containsCoin()) {
            // coin without a ghost
            if (!containsGhost()) {
                maze.drawAtXY("coin",getLocationX(),getLocationY());

                // ghost on top of coin
            } else {
                // When a coin is shared with ghosts of both kinds, the smart ghost sprite is the
                // one drawn.
                if (containsSmartGhost()) maze.drawAtXY("SmartGhostC",getLocationX(),getLocationY());
                else maze.drawAtXY("StupidGhostC",getLocationX(),getLocationY());
            }
        }

        // if no box and no coin, then we check ghosts
        else if (!containsGhost()) {
            maze.drawAtXY("black",getLocationX(),getLocationY());
        } else {
            if (containsSmartGhost()) maze.drawAtXY("SmartGhost",getLocationX(),getLocationY());
            else maze.drawAtXY("StupidGhost",getLocationX(),getLocationY());
        }
    }
}
