package jalmeto;

import java.util.LinkedList;
import java.util.Random;

/**
 * A ghost that usually follows the shortest-path hint toward pacman and otherwise moves at random.
 */
public class SmartGhost extends GhostEntity {
    
    private final int randomChance = 20; // in %
    private Random rnd = new Random();
    
    
    public SmartGhost(Maze m) {
        super(m);
    }
    
    public void move() {
        
        direction = chooseDirection();
        
        // don't move, if choose direction returns NONE
        if (direction != Direction.NONE) {
            move(direction);
        }
    }
    
    
    
    public Direction chooseDirection() {
        Direction dir = Direction.NONE;
        
        // chance that we choose the direction with the lowest dist (shortest way to eat pacman)
        if ((rnd.nextInt(101)) >= randomChance) {
            // The hint can give NONE, for example when no next tile is set, and that falls through
            // to a random choice.
            dir = Direction.fromTiles(getTile(), getTile().getNextTileToPacman());
        }
        
        
        if (dir != Direction.NONE)
            return dir;
        
        // if dir should be still none, choose a random direction and definitely don't return NONE
        
        LinkedList<Direction> possibleDirs = getPossibleDirections();
        
        // choose a random possible direction
        int randomIndex = rnd.nextInt(possibleDirs.size());
        return possibleDirs.get(randomIndex);
    }
    
    
    public void draw() {
        String spriteName = "SmartGhost";
        
        // draw coin if needed
        if (getTile().getStatus().containsCoin())
            spriteName = spriteName + "C";
        
        maze.drawAtXY(spriteName, getTile().getLocation().x, getTile().getLocation().y);
    }
}
