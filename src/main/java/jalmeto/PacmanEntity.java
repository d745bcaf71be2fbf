package jalmeto;

public class PacmanEntity extends Entity {
    SoundThread st = new SoundThread("sounds\\eating.wav");
    public PacmanEntity(Maze m) {
        super(m);
    }
        
    /**
     * If pacman has a direction, this method pushes a box in that direction, clears the coin from
     * the tile pacman stands on, moves pacman in that direction and plays the moving sound.
     * Afterwards the direction is reset to NONE.
     */
    public void move() {
        if (direction != Direction.NONE) {
            // The box is pushed before pacman moves, so the tile pacman moves onto is cleared
            // first.
            getTile().moveBox(direction);

            // The coin is cleared on the tile pacman is leaving.
            getTile().getStatus().clearCoin();
            move(direction);
            Sound.playPacmanMoving();
        }
        // The direction is reset after each move, so pacman moves one tile per set direction.
        direction = Direction.NONE;
    }
    
    /**
     * This method redraws the pacman on its current tile
     */
    @Override
    public void draw() {
        String spriteName = "Pacman";
        switch (direction) {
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
            // With no direction pacman is drawn facing up.
            case NONE:
                spriteName += "U";
                break;        
            default:
                break;
        }
        maze.drawAtXY(spriteName, getTile().getLocation().x, getTile().getLocation().y);
    }
}
