package jalmeto;

import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Calendar;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.Timer;

/**
 * The GameGUI is the window in which a maze is played.
 * It is titled with the name of the maze file that it takes in and
 * has buttons to return to the parent frame, restart the level and get help,
 * and the Enter key pauses and unpauses the game.
 * We also store the parent frame so we can return back to the frame
 * we were looking at before.
 * 
 * It pauses/unpauses the score timer and the ghost timer, moves the ghosts
 * and pacman, checks whether pacman has run into a ghost and died, checks
 * whether the level has been won and saves the scores of the level.
 */
public class GameGUI extends javax.swing.JFrame {
  /**
   * The intro plays on the first unpause of this window only; a restart builds a new GameGUI, so
   * it plays again.
   */
  private boolean introMusicPlayed = false;

    // timers for pacman and ghosts (animation speed & difficulty respectively)
    private Timer pacmanTimer;
    private Timer ghostTimer;

    // this timer allows us to count how long a level has been played for
    private Timer scoreTimer;

    // initially do not start program. Pause by default.
    private boolean canPacmanMove = false;
    /**
     * A game starts paused, and Enter starts it; ghosts and the score timer do not run until then.
     */
    private boolean paused = true;

    // level that is being played
    private String levelPlayed;

    // used for timing
    private Calendar time;
    /**
     * The score is the playtime in whole seconds, so a lower score is a better time.
     */
    public int score;
    public int startTime;
    public int stopTime;

    /**
     * This HighScore is created but nothing here reads it.
     */
    HighScore newscore = new HighScore();

    ScoreList dayScores;
    ScoreList weekScores;
    ScoreList allScores;

    ImageIcon symbol = new ImageIcon();
    /**
     * The parent's type picks the mode: an EditorGUI parent means a test play of an edited level,
     * otherwise the parent must be a LevelSelect.
     */
    JFrame parent;// Stores parent frame so we know what frame started this.

    /**
     * New form GameGUI cosntructor that also sets the parent, icon images and
     * variables of the screen.
     */
    public GameGUI(JFrame parent, String mazeFilePath) {
        // initializes form
        this.parent = parent;
        levelPlayed = mazeFilePath;
        initComponents();
        // The icon is set after initComponents, which sets the level select icon, so this replaces
        // it for editor test plays.
        if(this.parent instanceof EditorGUI){
            Main_menu_button.setIcon(new ImageIcon(getClass().
                        getResource("/jalmeto/back.png")));
        }
        this.setIconImage(Toolkit.getDefaultToolkit().
                    getImage(MainMenu.class.getResource("jalmeto_icon.png")));
        // The pacman timer spaces moves 100 ms apart, ghosts move every 300 ms, and the score
        // ticks every second.
        pacmanTimer = new Timer(100,pacmanLoop);
        ghostTimer = new Timer(300,ghostLoop);
        scoreTimer = new Timer(1000,scoreLoop);
        GamePanel.setLayout(new GridBagLayout());
        GamePanel.validate();
        // The maze must load before the scores and the first draw, since both depend on its
        // content.
        MazeIO.loadMaze(GamePanel, mazeFilePath);
        this.setTitle(MazeIO.getFileName(mazeFilePath));
        // Three lists are kept for each level: day, week and all time scores.
        dayScores = MazeIO.loadDayScores(mazeFilePath);
        weekScores = MazeIO.loadWeekScores(mazeFilePath);
        allScores =MazeIO.loadAllTimeScores(mazeFilePath);
        
        //Draw maze initially and request that the screen be focused to it can recieve
        //input
        GamePanel.initialDraw();
        // The key listener is on the maze panel, so it needs focus or no key reaches the game.
        GamePanel.requestFocus();
        //Sizing for usability
        Dimension minSize = new Dimension(980,900);
        this.setMinimumSize( minSize );
        this.setPreferredSize( minSize );
        this.validate();
    }

    /**
     * Paused game and stored new time and score/shows it on screen
     */
    private void pause() {
        pause(true);
    }
    
    private void pause(boolean playIntermissionSound) {
        if (playIntermissionSound) {
            Sound.playPause();
        }
        this.paused = true;
        canPacmanMove = false;
        ghostTimer.stop();
        scoreTimer.stop();
        time = Calendar.getInstance();
        // Seconds since midnight; for example 14:02:05 gives 14*3600 + 2*60 + 5 = 50525. Playing
        // past midnight makes the difference negative.
        stopTime = time.get(Calendar.HOUR_OF_DAY) * 3600 +
                time.get(Calendar.MINUTE) * 60 + time.get(Calendar.SECOND);
        // The remaining seconds since the last tick are added, so pausing does not lose the part
        // of a second already played.
        score = score + (stopTime - startTime);
        ScoreButton.setText("Playtime: " + score + " Seconds.");
    }

    /**
     * Resumes the game: plays the intro music the first time, restarts the
     * ghost and score timers, stores the start time and allows pacman to
     * move again.
     */
    private void unPause() {
        if (!introMusicPlayed) {
            Sound.playIntro();
            introMusicPlayed = true;
        }
        this.paused = false;
        canPacmanMove = true;
        ghostTimer.start();
        scoreTimer.start();
        time = Calendar.getInstance();
        // The score only counts time after this point, so time spent paused is never added.
        startTime = time.get(Calendar.HOUR_OF_DAY) * 3600 +
                time.get(Calendar.MINUTE) * 60 + time.get(Calendar.SECOND);
    }

    // Allows pacman to move again after the pacman timer runs out
    ActionListener pacmanLoop = new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
          // Pacman moves only on key presses; this timer just limits how fast repeated presses can
          // move him.
          canPacmanMove = true;

          // stop loop, game does not get ticks until another key is pressed
          pacmanTimer.stop();
        }
    };

    // this method is called on every tick of the ghost timer to move the ghosts
    ActionListener ghostLoop = new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
            // ghost moving
            GamePanel.executeDijkstra();
            for (SmartGhost g : GamePanel.getSmartGhosts()) {
                g.move();
                // Death is checked after each single ghost move, so a catch is found even if a
                // later ghost steps away.
                checkDeath();
            }
            for (StupidGhost g : GamePanel.getStupidGhosts()) {
                g.move();
                checkDeath();
            }
        }
    };

    // this method allows the program to keep track of how many seconds you've spent
    ActionListener scoreLoop = new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
            // updates score every 1 second
            updateScore();
         }
    };

    /**
     * Updates time and score and prints the score value to the score button.
     */
    private void updateScore() {
        time = Calendar.getInstance();
        stopTime = time.get(Calendar.HOUR_OF_DAY) * 3600 +
                time.get(Calendar.MINUTE) * 60 + time.get(Calendar.SECOND);
        // startTime moves forward with each tick, so each second is added once; 50525 to 50526
        // adds 1.
        score = score + (stopTime - startTime);
        startTime = stopTime;
        ScoreButton.setText("Playtime: " + score + " Seconds.");
    }

    /**
     * Checks to see if the player has died or not.
     * Pauses the game and shows a game over message.
     *
     * Performs different actions depending on if game is in play mode or
     * editor mode.
     */
    private void checkDeath() {
        // The paused check stops a second death from being handled when two ghosts catch pacman in
        // the same tick.
        if (GamePanel.getPacman().getTile().containsGhost() && !paused) {
            Sound.playPacmanDying();
            pause(false);
            // In editor test play the only choice is to try again; other choices leave this window
            // on screen, paused.
            if(parent instanceof EditorGUI) {
                if(Popup.ok("Game over. A Ghost has caught you.")==JOptionPane.OK_OPTION){
                GameGUI gameGUI = new GameGUI(parent,levelPlayed);
                gameGUI.setVisible(true);
                setVisible(false);
                dispose();
                } 
            }

            // checks input from player and performs the correct actions.
            else if (Popup.retrymain("Game over. A Ghost has caught you.") == 1){
                GameGUI gameGUI = new GameGUI(parent,levelPlayed);
                gameGUI.setVisible(true);
                setVisible(false);
                dispose();
            }
            else {
                LevelSelect levelselect = new LevelSelect(parent);
                levelselect.setVisible(true);
                setVisible(false);
                dispose();
            }
        }
    }

    /**
     * Checks if the player has won the game or not and performs proper actions
     * depending on the mode the program is in allowing us to complete the level
     * to make sure it works and is playable.
     */
    private void checkWin() {
        // A count of one still wins if that last coin sits under pacman, since it is eaten on this
        // move.
        if (GamePanel.getCoinCount() == 0 || (GamePanel.getCoinCount() == 1
                && GamePanel.getPacman().getTile().getStatus().containsCoin())) {
            Sound.playWin();
            pause(false);
            if (parent instanceof EditorGUI) {
                System.out.println(Popup.ok("Congratulations, the level is playable and has been saved."));
                // Only a finished test play marks the level as playable, which shows that it can
                // be won.
                MazeIO.makePlayable(levelPlayed);
                MainMenu mainmenu = new MainMenu(null);
                mainmenu.setVisible(true);
                setVisible(false);
                dispose();
            }
            else {
                // Position 10 is the worst of the ten day scores, so only a time better than it
                // asks for a name.
                if (score < dayScores.getScore(10).getScore()){
                    String message = "Congratulations, you finished the level in "
                                        + score + " seconds!";
                    String defname = DefaultName.getName();
                    String name = Popup.savecancel(message, defname);
                    if (name != null) {
                      // The prompt repeats until the name has at most 15 characters and is not the
                      // default text; cancelling gives null and saves nothing.
                      while (name != null && (name.length() > 15 || name.equals("Enter Name"))){
                        if (name.length() > 15) {
                          message = "Can not enter more than 15 characters";
                          name = Popup.savecancel(message, name);
                        } else {
                          message = "Enter a valid name.";
                          name = Popup.savecancel(message, name);
                        }
                      }
                      if (name != null) {
                        DefaultName.setName(name);
                        // Position 10 is written over for each list that holds a slower time;
                        // sortList later places the new time in order.
                        for (int i = 1; i < 11; i++) {
                            if (dayScores.getScore(i).getScore() > score){
                                dayScores.editScore(10, name, score, time);
                            }
                            if (weekScores.getScore(i).getScore() > score){
                                weekScores.editScore(10, name, score, time);
                            }
                            if (allScores.getScore(i).getScore() > score){
                                allScores.editScore(10, name, score, time);
                            }
                        }
                      }
                    }
                } else {
                    System.out.println(Popup.ok("Congratulations, you finished"
                            + " the level in " + score + " seconds!"));
                }
                dayScores.sortList();
                weekScores.sortList();
                allScores.sortList();
                // The level is loaded into a new Maze so the saved maze has its first layout, not
                // the one changed by play.
                Maze fakemaze = new Maze();
                MazeIO.loadMaze(fakemaze, levelPlayed);
                MazeIO.saveMaze(fakemaze,allScores,weekScores,dayScores,levelPlayed);
                ((LevelSelect)parent).setScores();
                parent.setVisible(true);
                setVisible(false);
            }
        }
    }

    /**
     *Moves pacman in its current direction if the game is running and the
     * pacman timer allows it, then checks for death and win.
     */
    private void movePacman() {
        // The canPacmanMove flag together with the pacman timer allows at most one move every 100
        // ms.
        if (!paused && canPacmanMove) {
            GamePanel.getPacman().move();
            checkDeath();
            // Death is checked before win and pauses the game, so moving onto a ghost on the last
            // coin counts as a loss.
            if (!paused) checkWin();
            canPacmanMove = false;
            pacmanTimer.start();
        }
    }

    /**
     * Creates the form elements, sets the window behavior, the fonts, icons,
     * sizes and listeners of the labels and buttons, and lays out the maze
     * panel and the controls.
     */
    private void initComponents() {
        GamePanel = new Maze();
        PauseButton = new javax.swing.JLabel();
        ScoreButton = new javax.swing.JLabel();
        Main_menu_button = new javax.swing.JButton();
        Restart = new javax.swing.JButton();
        helpButton = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setResizable(false);
        // Nothing happens on key presses at the frame; all input goes to the maze panel listener.
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                formKeyPressed(evt);
            }
        });

        GamePanel.setBackground(new java.awt.Color(0, 0, 0));
        // The maze area is fixed at 960 by 660, and the window is not resizable.
        GamePanel.setPreferredSize(new java.awt.Dimension(960, 660));
        GamePanel.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                GamePanelKeyPressed(evt);
            }
        });

        javax.swing.GroupLayout GamePanelLayout = new javax.swing.GroupLayout(GamePanel);
        GamePanel.setLayout(GamePanelLayout);
        GamePanelLayout.setHorizontalGroup(
            GamePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 960, Short.MAX_VALUE)
        );
        GamePanelLayout.setVerticalGroup(
            GamePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 660, Short.MAX_VALUE)
        );

        PauseButton.setFont(new java.awt.Font("Tahoma", 0, 14));
        PauseButton.setText("Press Enter to start the game.");

        ScoreButton.setFont(new java.awt.Font("Tahoma", 0, 14));
        ScoreButton.setText("Playtime: " + score + " Seconds.");

        Main_menu_button.setIcon(new ImageIcon(getClass().getResource(
                "/jalmeto/level_select.png")));
        Main_menu_button.setMaximumSize(new java.awt.Dimension(150, 20));
        Main_menu_button.setMinimumSize(new java.awt.Dimension(150, 20));
        Main_menu_button.setPreferredSize(new java.awt.Dimension(150, 20));
        Main_menu_button.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                Main_menu_buttonMousePressed(evt);
            }
        });

        Restart.setIcon(new ImageIcon(getClass().getResource(
                "/jalmeto/restart.png")));
        Restart.setMaximumSize(new java.awt.Dimension(150, 20));
        Restart.setMinimumSize(new java.awt.Dimension(150, 20));
        Restart.setPreferredSize(new java.awt.Dimension(150, 20));
        Restart.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                Restart(evt);
            }
        });

        helpButton.setIcon(new ImageIcon(getClass().getResource(
                "/jalmeto/help.png")));
        helpButton.setMaximumSize(new java.awt.Dimension(150, 20));
        helpButton.setMinimumSize(new java.awt.Dimension(150, 20));
        helpButton.setPreferredSize(new java.awt.Dimension(150, 20));
        helpButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                helpButtonMousePressed(evt);
            }
        });

        //Fixing GUI to a GroupLayout so that it looks consistant and no bad edge
        //cases occur
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(GamePanel, javax.swing.GroupLayout.PREFERRED_SIZE,
                    javax.swing.GroupLayout.DEFAULT_SIZE,
                    javax.swing.GroupLayout.PREFERRED_SIZE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                    .addComponent(helpButton, javax.swing.GroupLayout.Alignment.LEADING,
                            javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
                            Short.MAX_VALUE)
                    .addComponent(Main_menu_button, javax.swing.GroupLayout.Alignment.LEADING,
                            javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
                            Short.MAX_VALUE)
                    .addComponent(Restart, javax.swing.GroupLayout.Alignment.LEADING,
                            javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
                            Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 532,
                        Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(ScoreButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
                            Short.MAX_VALUE)
                    .addComponent(PauseButton, javax.swing.GroupLayout.DEFAULT_SIZE, 258, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(GamePanel, javax.swing.GroupLayout.PREFERRED_SIZE,
                        javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(42, 42, 42)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(Main_menu_button, javax.swing.GroupLayout.PREFERRED_SIZE,
                                javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(Restart, javax.swing.GroupLayout.PREFERRED_SIZE,
                                javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(PauseButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(ScoreButton)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(helpButton, javax.swing.GroupLayout.PREFERRED_SIZE,
                        javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(58, 58, 58))
        );

        pack();
    }

    /**
     *Key presses on the frame itself are ignored; the game reacts to
     * key presses on the maze panel.
     */
    private void formKeyPressed(KeyEvent evt) {
    }

    /**
     *Reacts to the user pressing keys on the maze. The Enter key pauses or
     * unpauses the game, and while the game runs the arrow keys set the
     * direction of pacman, which is then moved.
     */
    private void GamePanelKeyPressed(KeyEvent evt) {
        PacmanEntity pacman = GamePanel.getPacman();

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (paused) {
                unPause();
                PauseButton.setText("Press Enter to pause the game.");
            } else {
                pause();
                // One second is added on each pause, so pausing often raises the time shown.
                score++;
                ScoreButton.setText("Playtime: " + score + " Seconds.");
                PauseButton.setText("Game Paused. Press Enter to "
                                    + "unpause the game.");
            }
        }
        // Arrow keys are ignored while paused, and Enter leaves the direction as it was.
        if (!paused) {
            switch (evt.getKeyCode()) {
                case KeyEvent.VK_LEFT:
                    pacman.direction = Direction.LEFT;
                    break;
                case KeyEvent.VK_UP:
                    pacman.direction = Direction.UP;
                    break;
                case KeyEvent.VK_RIGHT:
                    pacman.direction = Direction.RIGHT;
                    break;
                case KeyEvent.VK_DOWN:
                    pacman.direction = Direction.DOWN;
                    break;
                default: break;
            }
        }
        // movePacman runs for every key, but it does nothing while paused or before the pacman
        // timer fires.
        movePacman();
    }

    /**
     *Sets view back to parent frame when button is pressed
     * and pauses the game.
     */
    private void Main_menu_buttonMousePressed(MouseEvent evt) {
        parent.setVisible(true);
        setVisible(false);
        // The window is hidden and paused but not disposed, so it keeps its state until another
        // window replaces it.
        if (!paused) pause();
    }

    /**
     *Restarts the Current Level press the button.
     */
    private void Restart(MouseEvent evt) {
        Sound.playPacmanDying();
        pause(false);
        // Restart builds a new window, which reloads the maze and resets score and intro.
        GameGUI gameGUI = new GameGUI(parent,levelPlayed);
        gameGUI.setVisible(true);
        setVisible(false);
        dispose();
    }

    /**
     * Allows the user to view the help function when the special
     * help label it pressed. Then returns focus to the game view so
     * they can resume playing the game. If the game is running
     * it is paused first.
     */
    private void helpButtonMousePressed(MouseEvent evt) {
        if (!this.paused) pause(true);
        // help brings up the appropriate help page for a menu
        Popup.help(0);
        // requestFocus on game after help button is ran
        GamePanel.requestFocus();
    }

    /**
     * The maze is static, so only one game panel exists at a time; a new GameGUI replaces the one
     * other code reads.
     */
    public static Maze GamePanel;
    private JButton Main_menu_button;
    private JLabel PauseButton;
    private JButton Restart;
    private JLabel ScoreButton;
    private JButton helpButton;

}
