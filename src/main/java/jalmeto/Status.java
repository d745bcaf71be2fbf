/*
 * Keeps a tile's contents as bit flags in one int. Each constant is a distinct power of two, so
 * wall, coin, box and the four one-way markers can coexist. The set, clear and toggle helpers use
 * OR, AND-NOT and XOR, and the public methods wrap them for one flag each.
 */
package jalmeto;

public class Status {
    
    /**
     * Zero is no bit, so containsNothing is true only when every flag is cleared.
     */
    public static final int NONE = 0;
    public static final int WALL = 1;
    public static final int COIN = 2;
    public static final int BOX = 4;
    public static final int ONE_WAY_UP = 8;
    public static final int ONE_WAY_DOWN = 16;
    public static final int ONE_WAY_LEFT = 32;
    public static final int ONE_WAY_RIGHT = 64;
    
    private int value = 0;
    
    public Status() {}
    
    public int getValue() {
        return value;
    }
    
    /**
     * Replaces all flags at once; for example, setValue(COIN | BOX) stores 6.
     */
    public void setValue(int val) {
        value = val;
    }
    
    private void set(int val) {
        value |= val;
    }
    
    private void clear(int val) {
        value &= ~val;
    }
    
    /**
     * XOR flips only the given bits; for example, value 6 toggled with COIN becomes 4.
     */
    private void toggle(int val) {
        value ^= val;
    }
    
    public void setWall() {
        set(WALL);
    }
    
    public void clearWall() {
        clear(WALL);
    }
    
    public void toggleWall() {
        toggle(WALL);
    }
    
    
    public void setCoin() {
        set(COIN);
    }
    
    public void clearCoin() {
        clear(COIN);
    }
    
    public void toggleCoin() {
        toggle(COIN);
    }
    
    
    public void setBox() {
        set(BOX);
    }
    
    public void clearBox() {
        clear(BOX);
    }
    
    public void toggleBox() {
        toggle(BOX);
    }
    
    
    /**
     * Any direction other than the four cases, such as NONE, leaves the value unchanged. Several
     * one-way bits can be set on the same tile.
     */
    public void setOneWay(Direction d) {
        switch (d) {
            case UP:
                set(ONE_WAY_UP);
                break;
            case DOWN:
                set(ONE_WAY_DOWN);
                break;
            case LEFT:
                set(ONE_WAY_LEFT);
                break;
            case RIGHT:
                set(ONE_WAY_RIGHT);
                break;
            default:
                break;
        }
    }
    
    public void clearOneWay(Direction d) {
        switch (d) {
            case UP:
                clear(ONE_WAY_UP);
                break;
            case DOWN:
                clear(ONE_WAY_DOWN);
                break;
            case LEFT:
                clear(ONE_WAY_LEFT);
                break;
            case RIGHT:
                clear(ONE_WAY_RIGHT);
                break;
            default:
                break;
        }
    }
    
    public void toggleOneWay(Direction d) {
        switch (d) {
            case UP:
                toggle(ONE_WAY_UP);
                break;
            case DOWN:
                toggle(ONE_WAY_DOWN);
                break;
            case LEFT:
                toggle(ONE_WAY_LEFT);
                break;
            case RIGHT:
                toggle(ONE_WAY_RIGHT);
                break;
            default:
                break;
        }
    }
    
    
    /**
     * Requires every bit of val to be present. With value 6 (COIN|BOX), contains(COIN) gives 6&2
     * == 2, true, while contains(WALL) gives 6&1 == 0, false.
     */
    private boolean contains(int val) {
        return (value & val) == val;
    }
    
    public boolean containsNothing() {
        return value == NONE;
    }
    
    public boolean containsWall() {
        return contains(WALL);
    }
    
    public boolean containsCoin() {
        return contains(COIN);
    }
    
    public boolean containsBox() {
        return contains(BOX);
    }
    
    public boolean containsOneWayUp() {
        return contains(ONE_WAY_UP);
    }
    
    public boolean containsOneWayDown() {
        return contains(ONE_WAY_DOWN);
    }
    
    public boolean containsOneWayLeft() {
        return contains(ONE_WAY_LEFT);
    }
    
    public boolean containsOneWayRight() {
        return contains(ONE_WAY_RIGHT);
    }
    
    /**
     * True if at least one of the four one-way bits is set, whatever the other flags are.
     */
    public boolean containsOneWayTile() {
        return containsOneWayUp() || containsOneWayDown() || containsOneWayLeft() || containsOneWayRight();
    }
}
