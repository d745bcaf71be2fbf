/*
 * Base for maze movers: a move happens only if the next tile accepts entry and the current tile
 * permits leaving, after which both tiles are redrawn, then the entity on top.
 */
package jalmeto;

public abstract class Entity {
  protected int speed;
  protected Tile tile;
  protected Maze maze;
  protected Direction direction;

  public Entity(Maze m) {
    maze = m;
    direction = Direction.NONE;
  }
  public Tile getTile() {
    return tile;
  }

  public void setTile(Tile t) {
    tile = t;
  }

  public void move(Direction direction) {
    Tile oldTile = getTile();
    Tile newTile = maze.getNextTile(oldTile, direction);

    if (newTile.canEnter(direction, this) && oldTile.canLeave(direction, this)) {
      setTile(newTile);
      oldTile.draw();
      newTile.draw();
      this.draw();
    }
  }

  public abstract void draw();
}
