package jalmeto;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Random;

/**
 * A ghost that keeps its heading until a new opening appears, then turns at random and reverses
 * only at dead ends.
 */
public class StupidGhost extends GhostEntity {
    
    private Random rnd = new Random();
    private LinkedList<Direction> oldPossibleDirections = new LinkedList<Direction>();
    
    public StupidGhost(Maze m) {
        super(m);
    }
    
    public void move() {
        
        // The stored direction feeds the next choice, so it must be updated before moving.
        direction = chooseDirection();
        
        move(direction);
    }
    
    
    public Direction chooseDirection() {
        LinkedList<Direction> possibleDirs = getPossibleDirections();
        
        Direction dir = null;
        
        // continue on the same direction if it is possible + there are no new intersections
        if (possibleDirs.contains(direction) && possibleDirs.size() == oldPossibleDirections.size())
            dir = direction;
        
        // choose a new direction (also if we need to go back)
        if (dir != direction) {
            // remove the opposite direction, so that we dont go back to where we came from (if there is a choice)
            Direction opp = Direction.getOpposite(direction);
            if (possibleDirs.contains(opp))
                possibleDirs.remove(opp);
            
            if (possibleDirs.size() > 0) {
                // choose a random possible direction
                int randomIndex = rnd.nextInt(possibleDirs.size());
                dir = possibleDirs.get(randomIndex);
            } else
                // if we really can't go forward, we go backwards
                dir = opp;
        }
        
        // The whole list is stored, the way back included, so the next comparison finds only new
        // openings.
        oldPossibleDirections = getPossibleDirections();
        return dir;
    }
    
    
    private LinkedList<Direction> getSetIntersection(LinkedList<Direction> a, LinkedList<Direction> b) {
        LinkedList<Direction> result = new LinkedList<Direction>();
        Iterator<Direction> itA = a.iterator();
        while (itA.hasNext()) {
            Direction d1 = itA.next();
            Iterator<Direction> itB = b.iterator();
            while (itB.hasNext()) {
                Direction d2 = itB.next();
                if (d1 == d2) {
                    result.add(d1);
                    break;
                }
            }
        }
        
        return result;
    }
    
    
    public void draw() {
        String spriteName = "StupidGhost";
        
        // draw coin if needed
        if (getTile().getStatus().containsCoin())
            spriteName = spriteName + "C";
        
        maze.drawAtXY(spriteName, getTile().getLocation().x, getTile().getLocation().y);
    }
}
