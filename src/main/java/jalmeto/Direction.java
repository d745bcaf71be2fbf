/*
 * Names the four grid moves plus NONE, gives each move its opposite, and finds which way one tile
 * lies from another when both share a row or column.
 */
package jalmeto;

public enum Direction {
    NONE (-1),
    UP (0),
    DOWN (1),
    LEFT (2),
    RIGHT (3);

    private int _value = 0;

    Direction(int value) {
        _value = value;
    }

    public static Direction getOpposite(Direction d) {
        if (d == Direction.UP) return Direction.DOWN;
        if (d == Direction.RIGHT) return Direction.LEFT;
        if (d == Direction.DOWN) return  Direction.UP;
        if (d == Direction.LEFT) return Direction.RIGHT;
        return Direction.NONE;
    }

    public static Direction fromTiles(Tile current, Tile other) {
        if (current == other || current == null || other == null)
            return Direction.NONE;

        int x1 = current.getLocationX();
        int x2 = other.getLocationX();
        int y1 = current.getLocationY();
        int y2 = other.getLocationY();

        // Rows grow downward, so a larger row on the other tile means DOWN; tiles differing on
        // both axes, such as (1,1) and (2,2), give NONE.
        if (x1 == x2 && y1 < y2)         return Direction.DOWN;
        else if (x1 == x2 && y1 > y2)    return Direction.UP;
        else if (x1 < x2 && y1 == y2)    return Direction.RIGHT;
        else if (x1 > x2 && y1 == y2)    return Direction.LEFT;
        else                             return Direction.NONE;
    }
}
