/*
 * Base for ghosts: it collects each non-NONE direction the ghost could take, using the same enter
 * and leave checks as a move, and leaves the choice among them to subclasses.
 */
package jalmeto;

import java.util.LinkedList;

public abstract class GhostEntity extends Entity {
  public GhostEntity(Maze m) {
    super(m);
  }

  protected LinkedList<Direction> getPossibleDirections() {
      LinkedList<Direction> possibleDirs = new LinkedList<>();
      for (Direction d : Direction.values()) {
          if (d != Direction.NONE) {
              Tile nextTile = maze.getNextTile(getTile(), d);
              if (nextTile.canEnter(d, this) && getTile().canLeave(d, this)) {
                  possibleDirs.add(d);
              }
          }
      }

      // if empty, add the reverse direction so ghost does not get stuck
      if (possibleDirs.isEmpty()) possibleDirs.add(Direction.getOpposite(direction));

      // When boxed in, the list holds only the reverse of the current heading, which is NONE if
      // the ghost had no heading.
      return possibleDirs;
  }

  public abstract Direction chooseDirection();
}
