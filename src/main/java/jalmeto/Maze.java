package jalmeto;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.LinkedList;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * This class represents the maze where the game is played upon. Methods inside this class include the
 * adding, removing and getting of ghosts. Adding pacman to the maze, retrieving pacman, getting
 * the coin count, clearing the maze, drawing the maze, etc.
 */
public class Maze extends JPanel {
    private int tileSize = 30;
    private LinkedList<Tile> tiles;
    private PacmanEntity pacman;
    private LinkedList<StupidGhost> stupidGhosts;
    private LinkedList<SmartGhost> smartGhosts;
    public String name;
    public int nrOfCoins;
    private HighScore highscore;
    public JLabel[][] grid = new JLabel[30][20];
    private JFrame parent=null;
    public Image  backgroundImage=null;
    
    /**
     *  Maze constructor
     */
    public Maze() {
        // Initializes the lists
        tiles = new LinkedList<Tile>();
        smartGhosts = new LinkedList<SmartGhost>();
        stupidGhosts = new LinkedList<StupidGhost>();
        // The background is a packaged resource loaded asynchronously by the toolkit; it is only
        // painted at the default 30 pixel tile size.
        backgroundImage = Toolkit.getDefaultToolkit().getImage(MainMenu.class.getResource("maze_background.gif"));
        // Fill the tile list row by row, the order xyToIndex reads it in
        for (int y = 0; y < 20; y++) {
            for (int x = 0; x < 30; x++) {
                tiles.add(new EmptyTile(this, x, y));
            }
        }
    }
        
    /**
     * This method sets the parent to be the level editor
     * @param pParent The parent (Level editor) for use in the maze class
     */
    void setParent(JFrame pParent){ 
        this.parent=pParent;
    }

    /**
     * This method gets the Pacman object of this maze
     * @return The Pacman object of this maze
     */
    public PacmanEntity getPacman() {
        return pacman;
    }
    
    /**
     * This method sets Pacman for this maze
     * @param p The Pacman object to set for this maze
     */
    public void setPacman(PacmanEntity p) {
        pacman = p;
    }
    
            
    /**
     * The method gets the LinkedList of all stupid ghosts
     * @return The LinkedList of stupid ghosts
     */
    public LinkedList<StupidGhost> getStupidGhosts() {
        return stupidGhosts;
    }
    
    /**
     * The method gets the LinkedList of all smart ghosts
     * @return The LinkedList of smart ghosts
     */
    public LinkedList<SmartGhost> getSmartGhosts() {
        return smartGhosts;
    }
    
    /**
     * The method gets the tile size
     * @return The tile size
     */
    public int getTileSize() {
        return tileSize;
    }
    
    /**
     * The method sets the tile size
     * @param size The size to set tiles to
     */
    public void setTileSize(int size) {
        tileSize = size;
    }
            
    /**
     * This method gets the LinkedList of tiles of this current maze
     * @return The LinkedList of tiles of this maze
     */
    public LinkedList<Tile> getTiles() {
        return tiles;
    }
    
    /**
     * This method returns the amount of coins currently still available in the maze
     * @return The amount of coins in this maze
     */
    public int getCoinCount() {
        // Counts tiles whose status holds a coin; an empty maze gives 0.
        int i = 0;
        for (Tile t : tiles) {
            if (t.getStatus().containsCoin())
                i++;
        }
        return i;
    }
    
    /**
     * This method adds a smart ghost to the maze
     * @see addGhost(GhostEntity g, int x, int y)
     */
    public void addSmartGhost(int x, int y) {
        SmartGhost g = new SmartGhost(this);
        addGhost(g, x, y);
    }
    
    /**
     * This method adds a stupid ghost to the maze
     * @see addGhost(GhostEntity g, int x, int y)
     */
    public void addStupidGhost(int x, int y) {
        StupidGhost g = new StupidGhost(this);
        addGhost(g, x, y);
    }
    
    /**
     * 
     * This method adds a ghost to its respective (stupid/smart ghost) list
     * @param g The ghost to add to a list
     */
    public void addGhost(GhostEntity g) {
        // Anything that is not a SmartGhost is cast to StupidGhost, so any other GhostEntity
        // subclass throws a ClassCastException here.
        if (g instanceof SmartGhost) {
            smartGhosts.add((SmartGhost) g);
        } else {        
            stupidGhosts.add((StupidGhost) g);
        }
    }
    
    /**
     * Places the ghost on the tile at the given coordinates and adds it to its respective list.
     * @see addGhost(GhostEntity g)
     */
    public void addGhost(GhostEntity g, int x, int y) {
        // getTile throws IndexOutOfBoundsException for an index outside 0 to 599 rather than
        // returning null, so the null check only guards tiles stored as null.
        Tile t = getTile(x,y);
        if(t!=null) {
            g.setTile(t);
            addGhost(g);
        }
    }

    /**
     * Removes the given ghost <code>g</code> from the maze.
     * @param g the ghost to be removed
     */
    public void removeGhost(GhostEntity g){
        // Removal compares with equals, so only the first matching ghost is removed if a ghost
        // appears twice.
        if (g instanceof SmartGhost) {
            if (smartGhosts.contains(g)){
                smartGhosts.remove(g);
            }
        } else {
            if (stupidGhosts.contains(g)){
                stupidGhosts.remove(g);
            }
        }
    }

    /**
     * Removes all ghosts on <code>t</code>
     *
     * @param t the tile for which all ghosts will be removed
     */
    public void removeGhostsFromTile(Tile t){
        // Ghosts are collected first and removed afterwards, because removing from a LinkedList
        // while iterating it with for-each throws ConcurrentModificationException.
        LinkedList<GhostEntity> ghostsToRemove = new LinkedList<GhostEntity>();
        // find all ghosts on t
        for(SmartGhost g : smartGhosts){
            // Matches by reference, so only the exact tile object counts, not an equal tile at the
            // same coordinates.
            if(g.getTile() == t){
                ghostsToRemove.add(g);
            }
        }

        for(StupidGhost g : stupidGhosts){
            if(g.getTile() == t){
                ghostsToRemove.add(g);
            }
        }

        // remove them
        for(GhostEntity g : ghostsToRemove){
            removeGhost(g);
        }
    }

    /**
     * This method clears an entire maze
     */
    public void clear() {
        // The ghost lists are replaced, not emptied, so lists handed out earlier by
        // getStupidGhosts or getSmartGhosts keep the old ghosts.
        pacman = null;
        stupidGhosts = new LinkedList<StupidGhost>();
        smartGhosts = new LinkedList<SmartGhost>();
        // setTile uses List.set, which does not change the list size, so replacing tiles while
        // iterating does not throw ConcurrentModificationException.
        for (Tile t : tiles) {
            int x = t.getLocationX();
            int y = t.getLocationY();
            setTile(new EmptyTile(this,x,y), x, y);
        }
    }
    
    /**
     * This method converts x or y coordinates to the actual location of a tile
     * @param x The x coordinate of the tile
     * @param y The y coordinate of the tile
     * @return The tile at the given coordinates
     */
    public Tile getTile(int x, int y) {
        // Coordinates outside 0 to 29 and 0 to 19 are not checked; for example (30, 0) maps to
        // index 30, which is the tile at (0, 1).
        return tiles.get(xyToIndex(x,y));
    }
        
    /**
     *  Returns the Tile that is located at the pixel positions as passed
	 *  by a MouseEvent, assuming tiles of 30 pixels.
     * @param absX	the x pixel coordinate
     * @param absY  the y pixel coordinate
     * @return the Tile clicked on
     */
    public Tile getTileFromMouseClick(int absX, int absY) {
	// Integer division truncates; for example, pixel 95 gives tile 3. The fixed 30 ignores
	// tileSize.
	int x = absX / 30;
	int y = absY / 30;

	return getTile(x,y);
    }


    /**
     * This method places a tile at a certain coordinate on the maze
     * @param t The tile object that will be set
     * @param x The x coordinate of the tile
     * @param y The y coordinate of the tile
     */
    public void setTile(Tile t, int x, int y) {
        int index = xyToIndex(x,y);
        tiles.set(index, t);
    }
    
    /** Returns the tile in the given direction from <code>currentTile</code>.
     * @param currentTile the tile from where the next tile in direction <code>d</code> will be found
     * @param d the direction in which the next tile will be;
     * @precondition d != Direction.NONE
     */
    public Tile getNextTile(Tile currentTile, Direction d) {
	int x = currentTile.getLocation().x;
	int y = currentTile.getLocation().y;
	// increment or decrement x/y coordinate depending on direction
	switch (d) {
	    case UP: 
		y--;
		break;
	    case DOWN: 
		y++; 
		break;
	    case LEFT: 
		x--;
		break;
	    case RIGHT:
		x++; 
		break;
	    default:
		break;
	}
	// outside the grid a wall tile is returned, so nothing can move there
	if(x >= 0 && x <= 29 && y >= 0 && y <= 19){
	    return getTile(x, y);
	}
	return new WallTile(this, 0, 0);
    }
	
    /**
     * To execute the dijkstra algorithm.
	 * 
	 * Computes for every tile its distance to the tile where pacman is located, and the next
	 * tile on the way to pacman.
     */
    public void executeDijkstra() {
	// Q is the tile list itself, not a copy; membership in Q is tracked by isVisited instead of
	// removing tiles.
	LinkedList<Tile> Q = tiles;

        for (Tile t : Q) {
            t.dist = Integer.MAX_VALUE;
            t.setNextTileToPacman(null);
	    t.isVisited = false;
        }

	// Requires pacman to be set with a tile that is in the list; a null pacman throws, and an
	// unlisted tile gives index -1 and get throws.
	int pacmanIndex = tiles.indexOf(pacman.getTile());
        Q.get(pacmanIndex).dist = 0;

	// while Q is not empty
	boolean loop = true;
	while(loop) {
	    // find tile u with minimal distance, that is still in Q
	    Tile u = null;
	    int smallest = Integer.MAX_VALUE;
            for (Tile t : Q) {
		// With <= the last unvisited tile of equal distance wins; any unvisited tile can be picked
		// while all are at MAX_VALUE, which the check below stops.
		if(!t.isVisited && t.dist <= smallest) {
		    smallest = t.dist;
		    u = t;
		}
	    }

	    // Stops when every reachable tile is visited; unreachable tiles keep dist MAX_VALUE and a
	    // null next tile.
	    if(u == null || u.dist == Integer.MAX_VALUE) {
		loop = false;
		break;
	    }

	    // pop u from Q
	    u.isVisited = true;
	    
	    // for all neighbours, still in Q
	    Tile nt = null;
	    // A throwaway smart ghost supplies the entity for canEnter and canLeave, so distances
	    // follow the rules that apply to smart ghosts.
	    SmartGhost g = new SmartGhost(this);
            for(Direction d : Direction.values()) {
                if(d != Direction.NONE) {
                    g.direction = d;
                    nt = getNextTile(u, d);
                    
                    if (nt == null) {
                        System.out.println("nt = null");
                    }

                    // The search runs outward from pacman, so it tests the reverse move, from nt
                    // back into u in direction opposite(d); nextTileToPacman then points along a
                    // path a ghost may take.
                    if (u.canEnter(Direction.getOpposite(d), g) && nt.canLeave(Direction.getOpposite(d), g)) {
                        // calculate the tentative distance: u.dist + 1
                        int alt = u.dist + 1;
                        if(alt < nt.dist) {
                            nt.dist = alt;
                            nt.setNextTileToPacman(u);
                        }
                    }
                }
            }
        }
    }
	
    /**
     * This method converts maze coordinates to index for a one dimensional array
     * @param x The x coordinate to convert to index
     * @param y The y coordinate to convert to index
     * @return One dimensional index
     */
    private int xyToIndex(int x, int y){
        // Row-major index for a 30-wide grid; for example (2, 3) gives 2 + 90 = 92.
        return x + 30 * y;
    }
    
    private Point indexToXY(int i) {
        // Inverse of xyToIndex: 92 gives x 2 and y 3.
        int x = i % 30;
        int y = i / 30;
        return new Point(x,y);
    }
    
    /**
     * This method used to draw a tile at a certain given file and position
     * @param file The file string of the tile
     * @param x The x coordinate of the tile
     * @param y The y coordinate of the tile
     */
    public void drawAtXY(String file, int x, int y){
        ImageIcon symbol;
        // Add a label
        GridBagConstraints c = new GridBagConstraints();
        c.fill = GridBagConstraints.HORIZONTAL;
        Image img = null;
        // Get an image for the label
        try {
            URL r = MainMenu.class.getResource(file + ".gif");
            img = Toolkit.getDefaultToolkit().getImage(r);
        } catch (Exception ex) {
            JOptionPane.showConfirmDialog(null, ex.toString(), "alert", JOptionPane.DEFAULT_OPTION);
        }
        // getImage returns an image even when loading fails later, so this check does not detect a
        // missing resource.
        if (img == null) {
            return;
        }
        // Images are used as-is at the 30 pixel size and scaled for any other tileSize.
        if(tileSize == 30) {
            symbol = new ImageIcon(img);
        } else {
            Image sizedImg = img.getScaledInstance(tileSize, tileSize, Image.SCALE_SMOOTH);
            symbol = new ImageIcon(sizedImg);
        }

        // The previous label at this cell is removed first, so redrawing a tile does not stack
        // labels.
        if (this.isAncestorOf(grid[x][y])) {
            this.remove(grid[x][y]);
        }
        JLabel j = new JLabel(symbol);
        j.setPreferredSize(new Dimension(tileSize, tileSize));
        grid[x][y]=j;

        //for EditorGUI parent - these methods allow user to place items on screen 
        grid[x][y].addMouseListener(new MouseAdapter(){
            @Override
            public void mousePressed(MouseEvent evt){
                if(parent!=null&&parent instanceof EditorGUI){
                    // Converts the label's pixel position back to grid coordinates and subtracts
                    // 1; this assumes the label layout is offset by one tile.
                    int x=(((JLabel) evt.getSource()).getX()/tileSize)-1;
                    int y=(((JLabel) evt.getSource()).getY()/tileSize)-1;

                    if(evt.getButton() == MouseEvent.BUTTON1){
                        ((EditorGUI) parent).changeTileAt(x, y);
                    } else if(evt.getButton() == MouseEvent.BUTTON3){
                        ((EditorGUI) parent).removeTileAt(x, y);
                    }
                }
            }
        });
        c.fill = GridBagConstraints.HORIZONTAL; // fill horizontal inside columns
        c.gridx = x;
        c.gridy = y;
        this.add(grid[x][y],c);
        this.validate();
    }

    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        // The background is drawn only at the default tile size, because it is not scaled.
        if ( backgroundImage  != null && tileSize == 30){
            g.drawImage(backgroundImage, 0, 0, null);
        }
    }
    
    /**
     * This method redraws all tiles, entities and ghosts
     */
    public void initialDraw() {
        for (Tile t : tiles) {
            t.draw();
        }
        for (SmartGhost g : smartGhosts) {
            g.draw();
        }
        for (StupidGhost g : stupidGhosts) {
            g.draw();
        }

        // Only draw pacman if it has been set
        if (pacman != null)
            pacman.draw();
            
    }
}
