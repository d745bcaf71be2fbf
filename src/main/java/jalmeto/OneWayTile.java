/*
 * Models a tile that lets movement through in one direction only, read from its Status flags.
 * canEnter and canLeave both compare against that direction, and Maze's shortest-path pass checks
 * both before linking two tiles. The tile never yields a next tile for boxes, and it draws a
 * sprite chosen by its direction and whether it holds a coin.
 */
package jalmeto;

public class OneWayTile extends Tile {
    
    public OneWayTile(Maze m, int x, int y) {
        super(m, x, y);
    }
    
    /**
     * Gives back the direction in which this one-way tile points. Direction.NONE if it has no
     * one-way direction.
     */
    public Direction getDirection() {
	// Flags are checked in the order down, up, left, right, so if several are set, the first match
	// wins.
	Direction d;
	if(getStatus().containsOneWayDown()) {
	    d = Direction.DOWN;
	} else if (getStatus().containsOneWayUp()) {
	    d = Direction.UP;
	} else if (getStatus().containsOneWayLeft()) {
	    d = Direction.LEFT;
	} else if (getStatus().containsOneWayRight()) {
	    d = Direction.RIGHT;
	} else {
	    d = Direction.NONE;
	}
        
	return d;
    }
    
    @Override
    public boolean canEnter(Direction d, Entity e) {
        // Entry is refused exactly when the opposite of d equals the pointing direction, for
        // example on an UP tile whenever getOpposite(d) yields UP.
        Direction opposite = Direction.getOpposite(d);
        Direction thisDirection = getDirection();
	// can enter if the direction of the sender (d) is not the opposite of this pointing direction
	return (opposite != thisDirection);
    }
    
    @Override
    public boolean containsGhost() {
        // Each ghost's tile is compared by equals in both lists, and the first match returns true.
        for (SmartGhost g : maze.getSmartGhosts()) {
            if (g.getTile().equals(this))
                return true;
        }
        for (StupidGhost g : maze.getStupidGhosts()) {
            if (g.getTile().equals(this))
                return true;
        }
        return false;
    }
    
    @Override
    public boolean canLeave(Direction d, Entity e) {
        // Leaving succeeds only in the pointing direction, so a tile with direction NONE lets
        // nothing leave unless d is NONE as well.
        Direction thisDirection = getDirection();
	return (thisDirection == d);
    }
    
    @Override
    public Tile getNextBoxTile(Direction d) {
	// Returns null for every direction.
	return null;
    }
    
    @Override
    public void draw() {
        // The name gains a direction letter and then "C" for a coin, for example DOWN with a coin
        // gives "OneWayDC". With direction NONE, no letter is added.
        String spriteName = "OneWay";
        switch (getDirection()) {
            case UP: 
                spriteName += "U";
                break;
            case DOWN:
                spriteName += "D";
                break;
            case LEFT:
                spriteName += "L";
                break;
            case RIGHT:
                spriteName += "R";
                break;
            default:
                break;
        }
        if (getStatus().containsCoin()) {
            spriteName += "C";
        }
        maze.drawAtXY(spriteName, getLocationX(), getLocationY());
    }
}
