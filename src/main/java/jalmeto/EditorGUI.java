/*
 * Runs the level editor window for a Pacman-style maze game. It holds a Maze grid, a palette of
 * tile and entity tools, and command buttons for saving, loading, testing, resetting and filling
 * or clearing coins. A palette button stores its tool in selectedTileType and lowers its own
 * border. changeTileAt and removeTileAt then apply the tool to one grid cell and record
 * previousTileType and oldT, which Multiple Walls uses to draw a straight run between two wall
 * clicks. currentMazePath and currentMazeName are shared by the constructor, the save handler and
 * the test handler; once a path is set, saves skip the name prompt. Testing, loading and returning
 * to the menu hide this frame and show another one.
 */
package jalmeto;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.border.BevelBorder;

/**
 * A JFrame, so the test and level-select frames it opens can take it as their parent, and it can
 * hide itself while they are shown.
 */
public class EditorGUI extends JFrame {

    ImageIcon symbol = new ImageIcon();
    /**
     * Stored from the constructor's Parent argument; the Main Menu button builds a new MainMenu
     * rather than showing this frame.
     */
    JFrame parent;
    /**
     * selectedTileType is the tool currently chosen in the palette, and previousTileType is the
     * tool used on the last click. Multiple-wall drawing compares the two, so both must be updated
     * on every click in the maze.
     */
    private EditorTileType selectedTileType = EditorTileType.NONE, previousTileType;
    /**
     * Tile last written by changeTileAt or removeTileAt; a new wall click uses it as the start of
     * a Multiple Walls run. It stays null until the first edit, and no run is drawn while it is
     * null.
     */
    Tile oldT;
    /**
     * File the editor saves to. It is null for a new maze until the user names it in Temp Save or
     * Test; while it is null, both of those handlers prompt for a name.
     */
    String currentMazePath = null;
    /**
     * Name shown in the title bar. The constructor and the overwrite branches set it to the bare
     * name, while the first branch of Test takes it from MazeIO.getFileName of the full path.
     */
    String currentMazeName = null;

    /**
     * Builds the components first, then fills GamePanel either with an empty maze or with the maze
     * at mazePath, and draws it. The frame is not shown here; the caller must call setVisible.
     */
    public EditorGUI(JFrame Parent, String mazePath) {
        parent = Parent;
        initComponents();
        // initComponents gave GamePanel a GroupLayout, and this replaces it with GridBagLayout
        // before the maze is filled. validate then lays the panel out again.
        GamePanel.setLayout(new GridBagLayout());
        GamePanel.validate();

        // The icon is looked up relative to the MainMenu class, so jalmeto_icon.png must sit in
        // the same package resource folder.
        setIconImage(Toolkit.getDefaultToolkit().getImage(MainMenu.class.getResource("jalmeto_icon.png")));
        setTitle("JalmeTo - LevelEditor");

        // A null path means a new maze. currentMazePath stays null, so the first save or test will
        // ask for a name.
        if (mazePath == null) {
            MazeIO.emptyMaze(GamePanel);
        } else {
            currentMazePath = mazePath;
            currentMazeName = MazeIO.getFileName(currentMazePath);
            // A .ply file is first passed to MazeIO.makeUnPlayable. Editing and later saves then
            // go to the .unp file built on the next line, not to the .ply file.
            if(mazePath.endsWith(".ply")){
                MazeIO.makeUnPlayable(currentMazePath);
                // For example, if getFileName gives level1, the editor loads and saves the mazes
                // folder path followed by level1.unp. currentMazeName was taken before this
                // rewrite, so it still comes from the original path.
                currentMazePath = Path.getMazesPath() + MazeIO.getFileName(currentMazePath) + ".unp";
            }
            MazeIO.loadMaze(GamePanel, currentMazePath);
            // If getFileName finds no name, the default editor title set above stays.
            if (currentMazeName != null) {
                setTitle(currentMazeName);
            }
        }
        // initialDraw paints every tile once after loading. setParent hands the maze a reference
        // to this editor.
        GamePanel.initialDraw();
        GamePanel.setParent(this);
        // 980 by 900 is used as both the minimum and the preferred size. The frame is also made
        // non-resizable in initComponents.
        Dimension minSize = new Dimension(980, 900);
        this.setMinimumSize(minSize);
        this.setPreferredSize(minSize);
        this.validate();
    }

    /**
     * Changes the tile at the specified location to that selected in the editor
     */
    void changeTileAt(int x, int y) {
        // The one-way branches change the tile's own status in place.
        Tile t = GamePanel.getTile(x, y);
        // Every guard in the switch tests this pre-click status, even in branches where t is later
        // replaced by a new tile object.
        Status s = t.getStatus();
        // Each case does one of three things: builds a new tile into t, changes t's status, or
        // leaves t alone when the cell is occupied. The write-back after the switch installs t in
        // every case.
        switch (selectedTileType) {
            // The empty tool removes anything in the cell, including pacman and ghosts. The
            // entities are dropped first so none is left pointing at the tile being replaced.
            case NONE:
                //If there is pacman there, remove him
                if (GamePanel.getPacman() != null && GamePanel.getPacman().getTile() == t) {
                    GamePanel.setPacman(null);
                }
                //if there are ghosts there, remove them
                if (t.containsGhost()) {
                    GamePanel.removeGhostsFromTile(t);
                }
                // A fresh EmptyTile drops any wall, box, one-way direction or coin the cell held.
                t = new EmptyTile(GamePanel, x, y);
                t.draw();
                break;
            // A wall is placed only where the status holds nothing, no ghost stands and pacman is
            // not on the tile. An occupied cell is left as it is and t is written back unchanged.
            case WALL:
                /*
                 * check wether this tile location isn't already occupied by
                 * something
                 */
                if (s.containsNothing() && (!t.containsGhost()) && (GamePanel.getPacman() == null
                        || GamePanel.getPacman().getTile() != t)) {
                    /* see wether the multiple walls checkbox is selected */
                    if (MultipleWalls.isSelected()) {
                        /*
                         * If this wall location has been selected on the x axis
                         * and the previous wall was selected on the same row
                         */
                        if (previousTileType == EditorTileType.WALL
                                && oldT != null && oldT.getLocationY()== y) {
                            // for all the tiles between the previous wall and the new one
                            for (int i = Math.min(oldT.getLocationX(), x); i < Math.max(oldT.getLocationX(), x); i++) {
                                // Worked run: oldT at (2,5) and a click at (6,5). i takes 2, 3, 4
                                // and 5; column 6 is the clicked cell, placed after the loop. If
                                // the click hits oldT's own cell, min equals max and the loop does
                                // not run.
                                s = GamePanel.getTile(i, y).getStatus();
                                t = GamePanel.getTile(i, y);
                                // Cells between the two ends get the same occupancy test as the
                                // clicked cell, so pacman, ghosts and filled cells inside the run
                                // are skipped rather than overwritten.
                                if (s.containsNothing() && (!t.containsGhost()) && (GamePanel.getPacman() == null
                                        || GamePanel.getPacman().getTile() != t)) {
                                    t = new WallTile(GamePanel, i, y);
                                    t.draw();
                                    // Run cells are stored here because the write-back at the end
                                    // of the method covers only the clicked cell.
                                    GamePanel.setTile(t, i, y);
                                }
                            }
                            /*
                             * If this wall location has been selected on the y axis
                             * and the previous wall was selected on the same column
                             */
                        } else if (previousTileType == EditorTileType.WALL
                                && oldT != null && oldT.getLocationX() == x) {
                            // for all the tiles between the previous wall and the new one
                            for (int i = Math.min(oldT.getLocationY(), y); i < Math.max(oldT.getLocationY(), y); i++) {
                                // Column run, for example: oldT at (4,9) and a click at (4,3). i
                                // takes 3 through 8, and row 3 is the clicked cell. A click on
                                // oldT itself never reaches here, because the row branch matches
                                // it first with an empty range.
                                s = GamePanel.getTile(x, i).getStatus();
                                t = GamePanel.getTile(x, i);
                                if (s.containsNothing() && (!t.containsGhost()) && (GamePanel.getPacman() == null
                                        || GamePanel.getPacman().getTile() != t)) {
                                    t = new WallTile(GamePanel, x, i);
                                    t.draw();
                                    GamePanel.setTile(t, x, i);
                                }
                            }
                        } 
                    }
                    
                    // The clicked cell becomes a wall whether or not Multiple Walls is checked,
                    // and whether or not it lines up with oldT. A diagonal click simply places one
                    // wall.
                    t = new WallTile(GamePanel, x, y);
                    t.draw();
                    
                }
                break;
            // A box goes only on a cell whose status holds nothing, with no ghost and no pacman.
            // It is a new EmptyTile with its box flag set, not a separate tile class.
            case BOX:
                if (s.containsNothing() && (!t.containsGhost()) && (GamePanel.getPacman() == null
                        || GamePanel.getPacman().getTile() != t)) {
                    t = new EmptyTile(GamePanel, x, y);
                    t.getStatus().setBox();
                    t.draw();
                }
                break;
            // Coins go only on one-way tiles, cells holding nothing, or cells that already hold a
            // coin. Because the coin is toggled, clicking a coin cell a second time removes the
            // coin.
            case COIN:
                if (!(t instanceof OneWayTile) && !s.containsNothing() && !s.containsCoin()) {
                    break;
                }
                t.getStatus().toggleCoin();
                // The redraw is skipped when pacman stands on the tile, so his sprite is not
                // painted over.
                if (GamePanel.getPacman() == null || GamePanel.getPacman().getTile() != t) {
                    t.draw();
                }
                break;
            case ONE_WAY_DOWN:
                if ((s.containsNothing() || s.containsCoin()) && (!t.containsGhost()) && (GamePanel.getPacman() == null
                        || GamePanel.getPacman().getTile() != t)) {
                    // The new OneWayTile takes the old status object s with its direction set. A
                    // coin flag in s therefore stays on the tile, which is why coin cells pass the
                    // guard.
                    t = new OneWayTile(GamePanel, x, y);
                    s.setOneWay(Direction.DOWN);
                    t.setStatus(s);
                    t.draw();
                }
                break;
            case ONE_WAY_UP:
                if ((s.containsNothing() || s.containsCoin()) && (!t.containsGhost()) && (GamePanel.getPacman() == null
                        || GamePanel.getPacman().getTile() != t)) {
                    // Same as the down case, with Direction.UP written into the reused status.
                    t = new OneWayTile(GamePanel, x, y);
                    s.setOneWay(Direction.UP);
                    t.setStatus(s);
                    t.draw();
                }
                break;
            case ONE_WAY_LEFT:
                if ((s.containsNothing() || s.containsCoin()) && (!t.containsGhost()) && (GamePanel.getPacman() == null
                        || GamePanel.getPacman().getTile() != t)) {
                    // Same as the down case, with Direction.LEFT.
                    t = new OneWayTile(GamePanel, x, y);
                    s.setOneWay(Direction.LEFT);
                    t.setStatus(s);
                    t.draw();
                }
                break;
            case ONE_WAY_RIGHT:
                if ((s.containsNothing() || s.containsCoin()) && (!t.containsGhost()) && (GamePanel.getPacman() == null
                        || GamePanel.getPacman().getTile() != t)) {
                    // Same as the down case, with Direction.RIGHT.
                    t = new OneWayTile(GamePanel, x, y);
                    s.setOneWay(Direction.RIGHT);
                    t.setStatus(s);
                    t.draw();

                }
                break;
            case PACMAN:
                // Pacman is accepted on one-way tiles, on cells holding nothing, and on coin
                // cells. Walls, boxes and other filled cells end the case.
                if ((!(t instanceof OneWayTile) && !s.containsNothing() && !s.containsCoin())) {
                    break;
                }
                // Only one pacman exists. The first placement creates him, and later placements
                // move the same entity.
                if (GamePanel.getPacman() == null) {
                    PacmanEntity pacman = new PacmanEntity(GamePanel);
                    pacman.setTile(t);
                    GamePanel.setPacman(pacman);
                    pacman.draw();
                } else {
                    // The old tile is redrawn before pacman moves, which paints over his sprite
                    // there. He is then drawn on the new tile.
                    GamePanel.getPacman().getTile().draw();
                    GamePanel.getPacman().setTile(t);
                    GamePanel.getPacman().draw();
                }
                break;
            case STUPID_GHOST:
                // A stupid ghost goes on a cell holding nothing, a one-way tile or a coin cell,
                // and only if no ghost is on it yet. So this tool adds at most one ghost per cell,
                // inserted at the front of the maze's list.
                if ((s.containsNothing() || (t instanceof OneWayTile) || s.containsCoin()) && !t.containsGhost()) {
                    StupidGhost stupidghost = new StupidGhost(GamePanel);
                    stupidghost.setTile(t);
                    GamePanel.getStupidGhosts().add(0, stupidghost);
                    stupidghost.draw();
                }
                break;
            case SMART_GHOST:
                // Same rule as the stupid ghost, but the ghost goes into the maze's separate smart
                // ghost list.
                if ((s.containsNothing() || (t instanceof OneWayTile) || s.containsCoin()) && (!t.containsGhost())) {
                    SmartGhost smartghost = new SmartGhost(GamePanel);
                    smartghost.setTile(t);
                    GamePanel.getSmartGhosts().add(0, smartghost);
                    smartghost.draw();

                }
                break;
        }
        // Installs whatever t ends up as. For branches that built nothing, the same tile object is
        // written back.
        GamePanel.setTile(t, x, y);
        // Recorded even when the click was refused. A refused wall click therefore still leaves
        // previousTileType as WALL with oldT on the occupied cell, and the next wall click draws
        // from there.
        previousTileType = selectedTileType;
        oldT = t;
    }

    /**
     * Removes the tile at the specified location
     */
    void removeTileAt(int x, int y) {
        Tile t = GamePanel.getTile(x, y);
        // The one-way tile and its direction survive; only the coin flag goes.
        if (t.getStatus().containsCoin() && t instanceof OneWayTile) {
            t.getStatus().clearCoin();
        } else if (t.getStatus().containsCoin() && t.containsGhost()) {
            t.getStatus().clearCoin();
        } else {
            // Any other cell is emptied outright, and pacman and ghosts on it are dropped so they
            // do not refer to the replaced tile.
            if (GamePanel.getPacman() != null && GamePanel.getPacman().getTile() == t) {
                GamePanel.setPacman(null);
            }
            if (t.containsGhost()) {
                GamePanel.removeGhostsFromTile(t);
            }
            t = new EmptyTile(GamePanel, x, y);
        }
        t.draw();
        GamePanel.setTile(t, x, y);
        // NONE here means the next wall click will not draw a Multiple Walls run starting from
        // this cell.
        previousTileType = EditorTileType.NONE;
        oldT = t;

    }

    /**
     * Builds and places every component. It must run before anything touches GamePanel or the
     * buttons, which is why the constructor calls it first.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Each component is created before any of them is configured, because the layouts built
        // below refer to all of them.
        GamePanel = new Maze();
        Wall = new JButton();
        OneWayD = new JButton();
        OneWayL = new JButton();
        OneWayR = new JButton();
        OneWayU = new JButton();
        Pacman = new JButton();
        SmartGhost = new JButton();
        StupidGhost = new JButton();
        Box = new JButton();
        Coin = new JButton();
        Empty = new JButton();
        FillCoins = new JButton();
        MultipleWalls = new JCheckBox();
        RemoveCoins = new JButton();
        jPanel1 = new JPanel();
        Test = new JButton();
        Load_File = new JButton();
        Reset = new JButton();
        Temp_Save = new JButton();
        Main_Menu_button = new JButton();
        jButton1 = new JButton();

        // Closing this window ends the whole application, not just the editor.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // A fixed frame size keeps the grid at its preferred 960 by 660 pixels.
        setResizable(false);

        // A black background shows wherever tiles do not cover the panel.
        GamePanel.setBackground(new Color(0, 0, 0));
        GamePanel.setPreferredSize(new Dimension(960, 660));

        // This GroupLayout only reserves a 960 by 660 area; the constructor replaces it with
        // GridBagLayout.
        GroupLayout GamePanelLayout = new GroupLayout(GamePanel);
        GamePanel.setLayout(GamePanelLayout);
        GamePanelLayout.setHorizontalGroup(
                GamePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 960, Short.MAX_VALUE)
                );
        GamePanelLayout.setVerticalGroup(
                GamePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 660, Short.MAX_VALUE)
                );

        // Palette buttons react to mousePressed rather than to an action listener, so the tool is
        // selected on press, before release. Each button is 30 by 30 pixels and starts raised.
        Wall.setIcon(new ImageIcon(getClass().getResource("/jalmeto/wall.gif"))); // NOI18N
        Wall.setToolTipText("Wall");
        Wall.setActionCommand("wall");
        Wall.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        Wall.setPreferredSize(new Dimension(30, 30));
        // The handler receives the MouseEvent but does not read it.
        Wall.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                SetSelectedObjectWall(evt);
            }
        });

        OneWayD.setIcon(new ImageIcon(getClass().getResource("/jalmeto/OneWayD.gif"))); // NOI18N
        OneWayD.setToolTipText("One-way tile - Down");
        OneWayD.setActionCommand("OneWayD");
        OneWayD.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        OneWayD.setPreferredSize(new Dimension(30, 30));
        OneWayD.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                SetSelectedObjectOneWayD(evt);
            }
        });

        OneWayL.setIcon(new ImageIcon(getClass().getResource("/jalmeto/OneWayL.gif"))); // NOI18N
        OneWayL.setToolTipText("One-way tile - Left");
        OneWayL.setActionCommand("OneWayL");
        OneWayL.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        OneWayL.setPreferredSize(new Dimension(30, 30));
        OneWayL.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                SetSelectedObjectOneWayL(evt);
            }
        });

        OneWayR.setIcon(new ImageIcon(getClass().getResource("/jalmeto/OneWayR.gif"))); // NOI18N
        OneWayR.setToolTipText("One-way tile - Right");
        OneWayR.setActionCommand("OneWayR");
        OneWayR.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        OneWayR.setPreferredSize(new Dimension(30, 30));
        OneWayR.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                SetSelectedObjectOneWayR(evt);
            }
        });

        OneWayU.setIcon(new ImageIcon(getClass().getResource("/jalmeto/OneWayU.gif"))); // NOI18N
        OneWayU.setToolTipText("One-way tile - Up");
        OneWayU.setActionCommand("OneWayU");
        OneWayU.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        OneWayU.setPreferredSize(new Dimension(30, 30));
        OneWayU.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                SetSelectedObjectOneWayU(evt);
            }
        });

        Pacman.setIcon(new ImageIcon(getClass().getResource("/jalmeto/PacmanL.gif"))); // NOI18N
        Pacman.setToolTipText("Pacman");
        Pacman.setActionCommand("Pacman");
        Pacman.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        Pacman.setPreferredSize(new Dimension(30, 30));
        Pacman.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                SetSelectedObjectPacman(evt);
            }
        });

        SmartGhost.setIcon(new ImageIcon(getClass().getResource("/jalmeto/SmartGhost.gif"))); // NOI18N
        SmartGhost.setToolTipText("Smart ghost");
        SmartGhost.setActionCommand("SmartGhost");
        SmartGhost.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        SmartGhost.setPreferredSize(new Dimension(30, 30));
        SmartGhost.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                SetSelectedObjectSmartGhost(evt);
            }
        });

        StupidGhost.setIcon(new ImageIcon(getClass().getResource("/jalmeto/StupidGhost.gif"))); // NOI18N
        StupidGhost.setToolTipText("Stupid ghost");
        StupidGhost.setActionCommand("StupidGhost");
        StupidGhost.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        StupidGhost.setPreferredSize(new Dimension(30, 30));
        StupidGhost.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                SetSelectedObjectStupidGhost(evt);
            }
        });

        Box.setIcon(new ImageIcon(getClass().getResource("/jalmeto/box.gif"))); // NOI18N
        Box.setToolTipText("Box");
        Box.setActionCommand("Box");
        Box.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        Box.setPreferredSize(new Dimension(30, 30));
        Box.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                SetSelectedObjectBox(evt);
            }
        });

        Coin.setIcon(new ImageIcon(getClass().getResource("/jalmeto/coin.gif"))); // NOI18N
        Coin.setToolTipText("Coin");
        Coin.setActionCommand("Coin");
        Coin.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        Coin.setPreferredSize(new Dimension(30, 30));
        Coin.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                SetSelectedObjectCoin(evt);
            }
        });

        // Empty starts lowered because selectedTileType starts as NONE, which the Empty handler
        // also selects.
        Empty.setIcon(new ImageIcon(getClass().getResource("/jalmeto/black.gif"))); // NOI18N
        Empty.setToolTipText("Empty tile [Right clicking in the maze has the same effect]");
        Empty.setActionCommand("Empty");
        Empty.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        Empty.setPreferredSize(new Dimension(30, 30));
        Empty.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                SetSelectedObjectEmpty(evt);
            }
        });

        // Command buttons in the palette row are fixed at 150 by 20 pixels, with minimum, maximum
        // and preferred sizes all equal.
        FillCoins.setIcon(new ImageIcon(getClass().getResource("/jalmeto/fillcoins.png"))); // NOI18N
        FillCoins.setToolTipText("Fills all one-way and empty tiles with coins.");
        FillCoins.setActionCommand("FillCoins");
        FillCoins.setMaximumSize(new Dimension(150, 20));
        FillCoins.setMinimumSize(new Dimension(150, 20));
        FillCoins.setPreferredSize(new Dimension(150, 20));
        // Runs on press, like the palette buttons, and changes the maze at once with no
        // confirmation.
        FillCoins.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                FillCoins(evt);
            }
        });

        // Holds no listener. changeTileAt reads isSelected at the moment of each wall click, so
        // toggling it affects only later clicks.
        MultipleWalls.setText("Multiple Walls");
        MultipleWalls.setToolTipText("If selected, straight walls are drawn from the previous placement to the current, skipping occupied tiles.");

        RemoveCoins.setIcon(new ImageIcon(getClass().getResource("/jalmeto/removecoins.png"))); // NOI18N
        RemoveCoins.setToolTipText("Removes all coins from the maze.");
        RemoveCoins.setActionCommand("RemoveCoins");
        RemoveCoins.setMaximumSize(new Dimension(150, 20));
        RemoveCoins.setMinimumSize(new Dimension(150, 20));
        RemoveCoins.setPreferredSize(new Dimension(150, 20));
        // Clears every coin at once with no confirmation.
        RemoveCoins.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                RemoveCoins(evt);
            }
        });

        // Test, Load_File, Reset, Temp_Save, Main_Menu_button and jButton1 form the command column
        // on the left, inside jPanel1. Only Test, Load_File, Reset, Temp_Save and Main_Menu_button
        // get an action command.
        Test.setIcon(new ImageIcon(getClass().getResource("/jalmeto/test.png"))); // NOI18N
        Test.setActionCommand("Test");
        Test.setMaximumSize(new Dimension(150, 20));
        Test.setMinimumSize(new Dimension(150, 20));
        Test.setPreferredSize(new Dimension(150, 20));
        // Test validates the maze and may prompt for a name before switching to the game window.
        Test.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                Test(evt);
            }
        });

        Load_File.setIcon(new ImageIcon(getClass().getResource("/jalmeto/load_file.png"))); // NOI18N
        Load_File.setActionCommand("LoadFile");
        Load_File.setMaximumSize(new Dimension(150, 20));
        Load_File.setMinimumSize(new Dimension(150, 20));
        Load_File.setPreferredSize(new Dimension(150, 20));
        // Hands control to the level-select frame and hides this editor.
        Load_File.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                LoadFile(evt);
            }
        });

        Reset.setIcon(new ImageIcon(getClass().getResource("/jalmeto/reset.png"))); // NOI18N
        Reset.setActionCommand("Reset");
        Reset.setMaximumSize(new Dimension(150, 20));
        Reset.setMinimumSize(new Dimension(150, 20));
        Reset.setPreferredSize(new Dimension(150, 20));
        // Asks for confirmation before clearing.
        Reset.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                ResetMaze(evt);
            }
        });

        Temp_Save.setIcon(new ImageIcon(getClass().getResource("/jalmeto/temp_save.png"))); // NOI18N
        Temp_Save.setActionCommand("Temp_save");
        Temp_Save.setMaximumSize(new Dimension(150, 20));
        Temp_Save.setMinimumSize(new Dimension(150, 20));
        Temp_Save.setPreferredSize(new Dimension(150, 20));
        // Saves, prompting for a name only while no path is set.
        Temp_Save.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                TempSaveMaze(evt);
            }
        });

        Main_Menu_button.setIcon(new ImageIcon(getClass().getResource("/jalmeto/main_menu.png"))); // NOI18N
        Main_Menu_button.setActionCommand("Main_Menu");
        Main_Menu_button.setMaximumSize(new Dimension(150, 20));
        Main_Menu_button.setMinimumSize(new Dimension(150, 20));
        Main_Menu_button.setPreferredSize(new Dimension(150, 20));
        // Asks for confirmation before leaving.
        Main_Menu_button.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                MainMenu(evt);
            }
        });

        // Help button: icon only, with no tooltip or action command.
        jButton1.setIcon(new ImageIcon(getClass().getResource("/jalmeto/help.png"))); // NOI18N
        jButton1.setMaximumSize(new Dimension(150, 20));
        jButton1.setMinimumSize(new Dimension(150, 20));
        jButton1.setPreferredSize(new Dimension(150, 20));
        jButton1.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                jButton1MousePressed(evt);
            }
        });

        // Stacks the six command buttons vertically in one left-aligned column. jButton1 alone may
        // stretch horizontally, from 150 pixels up to Short.MAX_VALUE.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(Test, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(Load_File, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(Reset, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(Temp_Save, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(Main_Menu_button, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jButton1, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
                );
        // Top to bottom: Test, Load_File, Reset, Temp_Save, Main_Menu_button, jButton1, with
        // related-size gaps between them.
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(Test, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(Load_File, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(Reset, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(Temp_Save, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(Main_Menu_button, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                );

        // The frame's own layout puts GamePanel on top. Below it sit two blocks: jPanel1 on the
        // left, and, 82 pixels to its right, the Multiple Walls checkbox above the palette row.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally: container gap, jPanel1, an 82 pixel gap, then the eleven tool buttons,
        // FillCoins and a 142 pixel wide RemoveCoins. GamePanel spans the width in a parallel
        // branch, with at least 50 pixels of trailing gap.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(82, 82, 82)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(Wall, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(OneWayD, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(OneWayL, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(OneWayR, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(OneWayU, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(Pacman, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(SmartGhost, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(StupidGhost, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(Box, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(Coin, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(Empty, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(FillCoins, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(RemoveCoins, GroupLayout.PREFERRED_SIZE, 142, GroupLayout.PREFERRED_SIZE))
                .addComponent(MultipleWalls)))
                .addComponent(GamePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(50, Short.MAX_VALUE))
                );
        // Vertically: GamePanel first. Beneath it, a 26 pixel gap, the checkbox and the palette
        // row run in parallel with jPanel1, which starts after an unrelated-size gap.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(GamePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addGap(26, 26, 26)
                .addComponent(MultipleWalls)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(Wall, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(OneWayD, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(OneWayL, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(OneWayR, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(OneWayU, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(Pacman, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(SmartGhost, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(StupidGhost, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(Box, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(Coin, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(Empty, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(FillCoins, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(RemoveCoins, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                .addGroup(layout.createSequentialGroup()
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
                );

        // pack sizes the frame from the preferred sizes above. The constructor then overrides this
        // with its own 980 by 900 size.
        pack();
    }

    private void MainMenu(MouseEvent evt) {
        // Only a yes hides this frame and opens a new main menu, and unsaved edits are dropped.
        if (Popup.yesno("Warning: Any unsaved changes will be lost. Are you sure you want to return to the main menu?") == JOptionPane.YES_OPTION) {
            // The new menu gets a null parent. This editor is hidden, not disposed, so it stays in
            // memory.
            MainMenu mainmenu = new MainMenu(null);
            mainmenu.setVisible(true);
            this.setVisible(false);
        }
    }

    /**
     * Every selection handler follows this pattern: store the tool, lower its own button and raise
     * the other ten palette buttons. A new palette button must be added to all eleven handlers, or
     * a stale lowered border will remain.
     */
    private void SetSelectedObjectOneWayD(MouseEvent evt) {
        selectedTileType = EditorTileType.ONE_WAY_DOWN;
        Wall.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        OneWayD.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        OneWayL.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        OneWayR.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        OneWayU.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        Pacman.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        SmartGhost.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        StupidGhost.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        Box.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        Coin.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        Empty.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
    }

    /**
     * Selects the left one-way tool; borders are reset as in the down handler.
     */
    private void SetSelectedObjectOneWayL(MouseEvent evt) {
        selectedTileType = EditorTileType.ONE_WAY_LEFT;
        Wall.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        OneWayD.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        OneWayL.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        OneWayR.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        OneWayU.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        Pacman.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        SmartGhost.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        StupidGhost.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        Box.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        Coin.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        Empty.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
    }

    /**
     * Selects the right one-way tool; borders are reset as in the down handler.
     */
    private void SetSelectedObjectOneWayR(MouseEvent evt) {
        selectedTileType = EditorTileType.ONE_WAY_RIGHT;
        Wall.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        OneWayD.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        OneWayL.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        OneWayR.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        OneWayU.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        Pacman.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        SmartGhost.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        StupidGhost.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        Box.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        Coin.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        Empty.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
    }

    /**
     * Selects the up one-way tool; borders are reset as in the down handler.
     */
    private void SetSelectedObjectOneWayU(MouseEvent evt) {
        selectedTileType = EditorTileType.ONE_WAY_UP;
        Wall.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        OneWayD.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        OneWayL.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        OneWayR.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        OneWayU.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        Pacman.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        SmartGhost.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        StupidGhost.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        Box.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        Coin.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        Empty.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
    }

    /**
     * Selects pacman placement. Later clicks move the single pacman rather than adding one.
     */
    private void SetSelectedObjectPacman(MouseEvent evt) {
        selectedTileType = EditorTileType.PACMAN;
        Wall.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        OneWayD.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        OneWayL.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        OneWayR.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        OneWayU.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        Pacman.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        SmartGhost.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        StupidGhost.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        Box.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        Coin.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        Empty.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
    }

    /**
     * Selects smart ghost placement; each click on a free cell adds one ghost to the smart list.
     */
    private void SetSelectedObjectSmartGhost(MouseEvent evt) {
        selectedTileType = EditorTileType.SMART_GHOST;
        Wall.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        OneWayD.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        OneWayL.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        OneWayR.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        OneWayU.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        Pacman.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        SmartGhost.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        StupidGhost.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        Box.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        Coin.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        Empty.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
    }

    /**
     * Selects stupid ghost placement; each click on a free cell adds one ghost to the stupid list.
     */
    private void SetSelectedObjectStupidGhost(MouseEvent evt) {
        selectedTileType = EditorTileType.STUPID_GHOST;
        Wall.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        OneWayD.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        OneWayL.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        OneWayR.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        OneWayU.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        Pacman.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        SmartGhost.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        StupidGhost.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        Box.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        Coin.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        Empty.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
    }

    /**
     * Selects the box tool, which only fills cells that hold nothing.
     */
    private void SetSelectedObjectBox(MouseEvent evt) {
        selectedTileType = EditorTileType.BOX;
        Wall.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        OneWayD.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        OneWayL.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        OneWayR.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        OneWayU.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        Pacman.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        SmartGhost.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        StupidGhost.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        Box.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        Coin.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        Empty.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
    }

    /**
     * Selects the coin tool, which toggles a coin on each accepted click.
     */
    private void SetSelectedObjectCoin(MouseEvent evt) {
        selectedTileType = EditorTileType.COIN;
        Wall.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        OneWayD.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        OneWayL.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        OneWayR.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        OneWayU.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        Pacman.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        SmartGhost.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        StupidGhost.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        Box.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        Coin.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        Empty.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
    }

    /**
     * Maps the Empty button to NONE, the same value selectedTileType starts with.
     */
    private void SetSelectedObjectEmpty(MouseEvent evt) {
        selectedTileType = EditorTileType.NONE;
        Wall.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        OneWayD.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        OneWayL.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        OneWayR.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        OneWayU.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        Pacman.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        SmartGhost.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        StupidGhost.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        Box.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        Coin.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        Empty.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
    }

    /**
     * With no path set, it asks for a name and saves to the mazes folder under that name plus
     * .unp. With a path set, it saves straight away. Every save passes three freshly built
     * ScoreList objects labelled all, week and day.
     */
    private void TempSaveMaze(MouseEvent evt) {
        if (currentMazePath == null) {
            // The second argument is the prompt's default text, and the checks below reject it as
            // a name. A null result from the prompt matches none of the branches, so nothing is
            // saved.
            String mazename = Popup.savecancel("Enter a name for your maze", "Enter Name");
            // Existence is checked on the folder path plus the bare name, without the .unp suffix
            // appended on the next line.
            if (mazename != null && (!mazename.isEmpty()) && !(mazename.equals("Enter Name")) && (!MazeIO.doesFileExist(Path.getMazesPath() + mazename))) {
                currentMazePath = Path.getMazesPath() + mazename + ".unp";
                currentMazeName = mazename;
                MazeIO.saveMaze(GamePanel, new ScoreList("all"), new ScoreList("week"), new ScoreList("day"), currentMazePath);
                setTitle(currentMazeName);
            } else if (mazename != null && (mazename.isEmpty() || mazename.equals("Enter Name"))) {
                Popup.ok("Incorrect level name.");
            } else if (mazename != null && !mazename.isEmpty() && MazeIO.doesFileExist(Path.getMazesPath() + mazename)) {
                // Overwriting only happens on an explicit yes. This branch shows a confirmation
                // but does not update the title, unlike the first branch.
                if (Popup.yesno("A maze with this name already exists, are you sure you want to overwrite?") == JOptionPane.YES_OPTION) {
                    currentMazePath = Path.getMazesPath() + mazename + ".unp";
                    currentMazeName = mazename;
                    MazeIO.saveMaze(GamePanel, new ScoreList("all"), new ScoreList("week"), new ScoreList("day"), currentMazePath);
                    Popup.ok(currentMazeName + " is now saved.");
                }
            }
        } else {
            // With a known path there is no prompt; the file is overwritten at once.
            MazeIO.saveMaze(GamePanel, new ScoreList("all"), new ScoreList("week"), new ScoreList("day"), currentMazePath);
            Popup.ok(currentMazeName + " is now saved.");
        }
    }

    /**
     * The level-select frame receives this editor as its parent, and the editor is hidden while it
     * is open.
     */
    private void LoadFile(MouseEvent evt) {
        LevelSelectEditor levelselect = new LevelSelectEditor(this);
        levelselect.setVisible(true);
        this.setVisible(false);
    }

    /**
     * The checks run in order: pacman, then coins, then a file path. Only the first failing check
     * is reported; for example, a maze with neither pacman nor coins shows only the pacman
     * message.
     */
    private void Test(MouseEvent evt) {
        if(GamePanel.getPacman()!=null && GamePanel.getCoinCount()!=0 && currentMazePath!=null){
            // Saving before GameGUI is built puts the current edits into the file whose path the
            // game window receives.
            MazeIO.saveMaze(GamePanel, new ScoreList("all"), new ScoreList("week"), new ScoreList("day"), currentMazePath);
            GameGUI gameGUI = new GameGUI(this, currentMazePath);
            gameGUI.setVisible(true);
            this.setVisible(false);
        }else if(GamePanel.getPacman()==null){
            Popup.ok("Cannot test file: there is no pacman in the maze.");
        }else if (GamePanel.getCoinCount()==0){
            Popup.ok("Cannot test file: there are no coins in the maze.");
        }else if(currentMazePath==null){
            String mazename = Popup.savecancel("Enter a name for you maze.", "Enter Name");
            if (mazename != null && (!mazename.isEmpty()) && !(mazename.equals("Enter Name")) && (!MazeIO.doesFileExist(Path.getMazesPath() + mazename))) {
                mazename = Path.getMazesPath() + mazename + ".unp";
                currentMazePath = mazename;
                // Here the name comes from getFileName of the full path, whereas the overwrite
                // branch below stores the bare name.
                currentMazeName = MazeIO.getFileName(mazename);
                if (currentMazeName != null) {
                    setTitle(currentMazeName);
                }
                MazeIO.saveMaze(GamePanel, new ScoreList("all"), new ScoreList("week"), new ScoreList("day"), currentMazePath);
                GameGUI gameGUI = new GameGUI(this, currentMazePath);
                gameGUI.setVisible(true);
                this.setVisible(false);
            } else if (mazename != null && (mazename.isEmpty() || mazename.equals("Enter Name"))) {
                Popup.ok("Incorrect level name.");
            } else if (mazename != null && !mazename.isEmpty() && MazeIO.doesFileExist(Path.getMazesPath() + mazename)) {
                // After a yes, the existing file is overwritten and the test starts. A no leaves
                // the path unset.
                if (Popup.yesno("A maze with this name already exists, are you sure you want to overwrite?") == JOptionPane.YES_OPTION) {
                    currentMazePath = Path.getMazesPath() + mazename+ ".unp";
                    currentMazeName = mazename;
                    MazeIO.saveMaze(GamePanel, new ScoreList("all"), new ScoreList("week"), new ScoreList("day"), currentMazePath);
                    GameGUI gameGUI = new GameGUI(this, currentMazePath);
                    gameGUI.setVisible(true);
                    this.setVisible(false);
                }
            }
        }
    }

    /**
     * Clears the grid and repaints it only after a yes. currentMazePath and currentMazeName are
     * kept, so a later save writes the cleared maze to the same file.
     */
    private void ResetMaze(MouseEvent evt) {
        if (Popup.yesno("Warning: Any unsaved changes will be lost. Are you sure you want to continue?") == JOptionPane.YES_OPTION) {
            GamePanel.clear();
            GamePanel.initialDraw();
        }
    }

    private void FillCoins(MouseEvent evt) {
        // Visits every tile the maze returns, not just the ones on screen.
        for(Tile t:GamePanel.getTiles()){
            // A coin is added to cells holding nothing, and to one-way tiles that do not yet have
            // one. The extra containsCoin test keeps toggleCoin from removing a coin that is
            // already on a one-way tile.
            if(t.getStatus().containsNothing()||((t instanceof OneWayTile)&&!t.getStatus().containsCoin())){
                t.getStatus().toggleCoin();
            }
        }
        // One full repaint after all changes, instead of drawing tile by tile.
        GamePanel.initialDraw();
    }

    /**
     * Selects the wall tool, which Multiple Walls extends into straight runs.
     */
    private void SetSelectedObjectWall(MouseEvent evt) {
        selectedTileType = EditorTileType.WALL;
        Wall.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        OneWayD.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        OneWayL.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        OneWayR.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        OneWayU.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        Pacman.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        SmartGhost.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        StupidGhost.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        Box.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        Coin.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        Empty.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
    }

    private void RemoveCoins(MouseEvent evt) {
        // clearCoin is called on every tile regardless of its type; tiles with no coin are
        // unaffected.
        for(Tile t: GamePanel.getTiles()){
            t.getStatus().clearCoin();
        }
        GamePanel.initialDraw();
    }

    private void jButton1MousePressed(MouseEvent evt) {
        // Opens the help dialog through Popup.help with argument 1.
        Popup.help(1);
    }

    private JButton Box;
    private JButton Coin;
    private JButton Empty;
    private JButton FillCoins;
    /**
     * The maze grid. Every editing method reads and writes tiles, pacman and ghosts through this
     * object.
     */
    private Maze GamePanel;
    private JButton Load_File;
    private JButton Main_Menu_button;
    /**
     * Read only by changeTileAt, during wall placement.
     */
    private JCheckBox MultipleWalls;
    private JButton OneWayD;
    private JButton OneWayL;
    private JButton OneWayR;
    private JButton OneWayU;
    private JButton Pacman;
    private JButton RemoveCoins;
    private JButton Reset;
    private JButton SmartGhost;
    private JButton StupidGhost;
    private JButton Temp_Save;
    private JButton Test;
    private JButton Wall;
    /**
     * The help button at the bottom of the command column.
     */
    private JButton jButton1;
    /**
     * Container for the vertical column of command buttons.
     */
    private JPanel jPanel1;

}
