package jalmeto;

/**
 * The wall tile, which is not possible to enter for pacman.
 *
 */
public class WallTile extends Tile {
    public WallTile(Maze m, int x, int y) {
        super(m, x, y);
        // The wall bit is set here so that generic Status checks also see the tile as a wall.
        getStatus().setWall();
    }

    public boolean canEnter(Direction d, Entity e) {
        return false;
    }

    @Override
    public boolean containsGhost() {
        return false;
    }
    
    
    public boolean canLeave(Direction d, Entity e) {
        // Always true, since nothing can stand on a wall.
        return true;
    }

    public Tile getNextBoxTile(Direction d) {
        return null; // a box can't be moved here
    }


    public void draw() {
        maze.drawAtXY("wall", getLocationX(), getLocationY());
    }
}
