/*
 * Lists the .ply level files in the mazes folder, previews the selected level in a small Maze
 * panel and shows its top ten scores for all time, this week and this day. Previews load on a
 * LoadMazeThread that calls back loadFinished when it is done. Only one load runs at a time, so a
 * selection made during a load is parked in nextLevel and started by loadFinished, and a later
 * selection overwrites an earlier one. selectedLevel holds the full path of the last chosen level,
 * and the Start Game button or a double click opens it in GameGUI and hides this window.
 */
package jalmeto;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Shows a form, displaying every level in the mazes folder. If you select
 * a level, it shows you a preview of the level. If you double click a
 * level, it starts that level (GameGUI). On the right side all the highscores
 * are displayed for this level. If you click the button "Mainmenu" it goes back
 * (MainMenu).
 */
public class LevelSelect extends JFrame implements ILoadMazeThreadListener {

    /**
     * This is the thread loading the current preview, null once its load has finished; only one
     * load runs at a time, and later selections wait in nextLevel.
     */
    private LoadMazeThread t;
    JFrame parent;
    /**
     * Full path of the level to preview and start, built as mazes path plus list name plus ".ply".
     */
    private String selectedLevel = null;
    /**
     * Full path of a level waiting for the running load to finish. A newer selection overwrites
     * it, so only the most recent waiting level is ever loaded.
     */
    private String nextLevel = null;

    /**
     * Constructor.
     */
    public LevelSelect(JFrame pParent) {
        parent = pParent;
        initComponents();
        previewMaze.setLayout(new GridBagLayout());
        previewMaze.validate();
        this.setIconImage(Toolkit.getDefaultToolkit().getImage(MainMenu.class.getResource("jalmeto_icon.png")));
        this.setTitle("JalmeTo - Level select");

        Dimension minSize = new Dimension(980, 900);
        this.setMinimumSize(minSize);
        this.setPreferredSize(minSize);

        this.validate();
        // The list must be filled here, before index 0 is read two lines below.
        getLevels();
        // The tile size is set before any LoadMazeThread is given previewMaze, so the first
        // preview already uses it.
        this.previewMaze.setTileSize(10);
        selectedLevel = Path.getMazesPath() + LevelList.getLevelAtIndex(0) + ".ply";
        // setScores reads selectedLevel, so that field has to be assigned on the line above first.
        setScores();
        t = new LoadMazeThread(previewMaze, selectedLevel);
        // The listener is registered before start so the callback cannot fire unseen; a missed
        // loadFinished would leave t set and queue every later selection forever.
        t.addLoadMazeListener(this);
        t.start();
        // Selecting index 0 fires the selection listener; because the first load has not finished
        // yet, that level is only queued in nextLevel.
        LevelList.setSelectedIndex(0);
    }

    /**
     * Set the highscores for the current selected level.
     */
    public void setScores() {
        // One array of ten entries per period, filled from the three score sources for
        // selectedLevel.
        HighScore[] scoreAllTime = new HighScore[10];
        HighScore[] scoreWeek = new HighScore[10];
        HighScore[] scoreDay = new HighScore[10];
        for (int i = 0; i < 10; i++) {
            // Ranks are one based, so slot i holds rank i + 1, and loadAllTimeScores is called
            // again for every slot.
            scoreAllTime[i] = MazeIO.loadAllTimeScores(selectedLevel).getScore(i + 1);
        }
        for (int i = 0; i < 10; i++) {
            scoreWeek[i] = MazeIO.loadWeekScores(selectedLevel).getScore(i + 1);
        }
        for (int i = 0; i < 10; i++) {
            scoreDay[i] = MazeIO.loadDayScores(selectedLevel).getScore(i + 1);
        }
        // The tabs line the columns up using the text area's tab size of 12.
        String s = "Top scores \t Name: \t Score: \t Date:";
        int j = 0;
        s += "\nAll times: ";
        // Lists entries until ten are shown or one still has the empty mark Integer.MAX_VALUE.
        // With three recorded scores, ranks 1 to 3 are printed and the loop stops at slot 3.
        while (j < 10 && scoreAllTime[j].getScore() != Integer.MAX_VALUE) {
            // Each entry gives rank, name, score and the dashed date, such as "\t 1:
            // Name\t120\t05-3-2020". The first entry shares the heading's line, and each later one
            // starts on a new line after a tab.
            s += "\t "+(j + 1) + ":  " + scoreAllTime[j].getName() + "\t" + scoreAllTime[j].getScore() + "\t" + scoreAllTime[j].getDateFormat() + "\n";
            j++;
        }
        j = 0;
        s += "\nThis week: ";
        while (j < 10 && scoreWeek[j].getScore() != Integer.MAX_VALUE) {
            s += "\t "+(j + 1) + ":  " + scoreWeek[j].getName() + "\t" + scoreWeek[j].getScore() + "\t" + scoreWeek[j].getDateFormat() + "\n";
            j++;
        }
        j = 0;
        s += "\nThis day: ";
        while (j < 10 && scoreDay[j].getScore() != Integer.MAX_VALUE) {
            s += "\t "+(j + 1) + ":  " + scoreDay[j].getName() + "\t" + scoreDay[j].getScore() + "\t" + scoreDay[j].getDateFormat() + "\n";
            j++;
        }
        // The whole text is replaced, so scores of the previous level do not remain.
        jTextArea1.setText(s);

    }

    /**
     * This function gets called when the LoadMazeThread has finished the
     * loading of a new maze.
     */
    @Override
    public void loadFinished() {
        // t is cleared first, so a selection arriving from now on starts its own load at once
        // instead of being queued.
        t = null;
        // If one already is queued up, load it.
        if (nextLevel != null) {
            // selectedLevel is the last selection, which is the level just queued, so the scores
            // match the preview about to load. In the constructor's case, level 0 is queued while
            // it is already loading and so is loaded a second time.
            setScores();
            t = new LoadMazeThread(previewMaze, nextLevel);
            t.addLoadMazeListener(this);
            // Clearing before start keeps the new load's own callback from finding the same level
            // still queued.
            nextLevel = null;
            t.start();

        }
    }

    /**
     * Get all the levels from the mazes folder and put them in LevelList.
     */
    public void getLevels() {
        File folder = new File(Path.getMazesPath());
        // A missing or non-directory folder only prints a message, and listFiles then returns
        // null, so the method returns without adding levels.
        if (!folder.isDirectory() || !folder.exists()) {
            System.out.println("Wrong folder.");
        }
        File[] listOfFiles = folder.listFiles();
        if (listOfFiles == null) {
            return;
        }

        for (int i = 0; i < listOfFiles.length; i++) {
            // lastIndexOf takes the final dot, so "a.b.ply" yields the extension ".ply".
            int dotPos = listOfFiles[i].getName().lastIndexOf(".");
            // Files without an extension are skipped
            if (dotPos < 0) {
                continue;
            }
            String extension = listOfFiles[i].getName().substring(dotPos);
            // You only want to show the files with extension .ply
            if (listOfFiles[i].isFile() && extension.equalsIgnoreCase(".ply")) {
                // replace removes every occurrence of the extension text, so "level1.ply" is
                // listed as "level1". The full path is rebuilt from this bare name whenever a
                // level is selected.
                LevelList.addLevel(listOfFiles[i].getName().replace(extension, ""));
            }
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane1 = new JScrollPane();
        LevelList = new ListBox();
        previewMaze = new Maze();
        MainMenuButton = new JButton();
        StartGame = new JButton();
        jScrollPane2 = new JScrollPane();
        jTextArea1 = new JTextArea();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();

        // Closing this window ends the whole program, not just the level select screen.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setResizable(false);

        // A click first changes the selection, which runs the preview listener below. The second
        // click of a double click then starts the chosen level through LevelListMouseClicked.
        LevelList.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                LevelListMouseClicked(evt);
            }
        });
        LevelList.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
                LevelListValueChanged(evt);
            }
        });
        jScrollPane1.setViewportView(LevelList);

        // The preview panel is held at 300 by 200 pixels on a black background, and its
        // GroupLayout here is swapped for a GridBagLayout in the constructor.
        previewMaze.setBackground(new java.awt.Color(0, 0, 0));
        previewMaze.setMaximumSize(new Dimension(300, 200));
        previewMaze.setMinimumSize(new Dimension(300, 200));
        previewMaze.setPreferredSize(new Dimension(300, 200));

        GroupLayout previewMazeLayout = new GroupLayout(previewMaze);
        previewMaze.setLayout(previewMazeLayout);
        previewMazeLayout.setHorizontalGroup(
            previewMazeLayout.createParallelGroup(Alignment.LEADING)
            .addGap(0, 300, Short.MAX_VALUE)
        );
        previewMazeLayout.setVerticalGroup(
            previewMazeLayout.createParallelGroup(Alignment.LEADING)
            .addGap(0, 200, Short.MAX_VALUE)
        );

        MainMenuButton.setIcon(new ImageIcon(getClass().getResource("/jalmeto/main_menu.png"))); // NOI18N
        MainMenuButton.setActionCommand("MainMenu");
        MainMenuButton.setMaximumSize(new Dimension(150, 20));
        MainMenuButton.setMinimumSize(new Dimension(150, 20));
        MainMenuButton.setPreferredSize(new Dimension(150, 20));
        // Like Start Game below, this listens for mouse presses, so keyboard activation of the
        // button does nothing.
        MainMenuButton.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                MainMenuButton(evt);
            }
        });

        StartGame.setIcon(new ImageIcon(getClass().getResource("/jalmeto/start_game.png"))); // NOI18N
        StartGame.setActionCommand("StartGame");
        StartGame.setMaximumSize(new Dimension(150, 20));
        StartGame.setMinimumSize(new Dimension(150, 20));
        StartGame.setPreferredSize(new Dimension(150, 20));
        StartGame.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                StartGame(evt);
            }
        });

        // Read-only score area of 45 columns by 31 rows, and its tab size of 12 is what setScores'
        // tabs rely on.
        jTextArea1.setBackground(new java.awt.Color(236, 233, 216));
        jTextArea1.setColumns(45);
        jTextArea1.setEditable(false);
        jTextArea1.setRows(31);
        jTextArea1.setTabSize(12);
        jTextArea1.setAutoscrolls(false);
        jScrollPane2.setViewportView(jTextArea1);

        // This label and jLabel2 together form one instruction sentence split over two lines.
        jLabel1.setText("Double-click on one of the following level names to start the");
        jLabel1.setAlignmentX(0.5F);
        jLabel1.setMaximumSize(new Dimension(42, 14));
        jLabel1.setMinimumSize(new Dimension(42, 14));
        jLabel1.setPreferredSize(new Dimension(42, 14));

        jLabel2.setText("clicked level. Or select it and click Start Game.");
        jLabel2.setAlignmentX(0.5F);
        jLabel2.setMaximumSize(new Dimension(42, 14));
        jLabel2.setMinimumSize(new Dimension(42, 14));
        jLabel2.setPreferredSize(new Dimension(42, 14));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The left column holds the labels, the level list and both buttons at about 296 pixels
        // wide, and the right column holds the preview above the score area.
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(MainMenuButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(StartGame, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(jLabel2, GroupLayout.DEFAULT_SIZE, 296, Short.MAX_VALUE)
                                .addPreferredGap(ComponentPlacement.RELATED))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 296, Short.MAX_VALUE)
                                .addPreferredGap(ComponentPlacement.RELATED)))
                        .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                            .addGroup(layout.createSequentialGroup()
                                .addGap(217, 217, 217)
                                .addComponent(previewMaze, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGap(53, 53, 53))
                            .addGroup(layout.createSequentialGroup()
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap())))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, 296, Short.MAX_VALUE)
                        .addGap(570, 570, 570)))
                )
        );
        // On the left, the 495 pixel list is followed by a stretchable gap and then the two
        // buttons. On the right, the preview is followed by the 584 pixel score area.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(31, 31, 31)
                        .addComponent(jLabel1)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 495, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED, 274, Short.MAX_VALUE)
                        .addComponent(StartGame, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(MainMenuButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(32, 32, 32)
                        .addComponent(previewMaze, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED, 68, Short.MAX_VALUE)
                        .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 584, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );

        jLabel2.getAccessibleContext().setAccessibleName("levelSelectHeader");

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Clicked on Mainmenu button -> show main menu screen
     *
     */
    private void MainMenuButton(MouseEvent evt) {//GEN-FIRST:event_MainMenuButton
        // A new main menu with no parent is made on each press, and this window is only hidden,
        // not disposed.
        MainMenu mainmenu = new MainMenu(null);
        mainmenu.setVisible(true);
        setVisible(false);
    }//GEN-LAST:event_MainMenuButton

    /**
     * Clicked on StartGame button -> start level.
     *
     */
    private void StartGame(MouseEvent evt) {//GEN-FIRST:event_StartGame
        // GameGUI gets this frame as its parent and the full level path, and this window is hidden
        // rather than disposed.
        if (selectedLevel != null) {
            GameGUI gameGUI = new GameGUI(this, selectedLevel);
            gameGUI.setVisible(true);
            setVisible(false);
        }
    }//GEN-LAST:event_StartGame

    /**
     * Clicked on a level -> load preview.
     *
     */
    private void LevelListValueChanged(ListSelectionEvent evt) {//GEN-FIRST:event_LevelListValueChanged

        // An emptied selection keeps the level selected before.
        if (LevelList.getSelectedValue() == null) return;
        // For a list entry "level1", this gives the mazes path followed by "level1.ply".
        selectedLevel = Path.getMazesPath()
                + LevelList.getSelectedValue()
                + ".ply";

        try {

            // A new load starts only when the previous one has finished; otherwise the level is
            // queued and loadFinished picks it up.
            if (t == null) {
                t = new LoadMazeThread(previewMaze, selectedLevel);
                t.addLoadMazeListener(this);
                t.start();
                // Scores are refreshed here only when a load starts at once, and a queued level
                // gets its scores in loadFinished.
                setScores();
            } else {
                // This replaces any level queued earlier, so quick scrolling loads only the last
                // level reached.
                nextLevel = selectedLevel;
            }


        } catch (Exception ex) {
            // Any exception raised while starting the load is shown in a popup, and selectedLevel
            // keeps the new path.
            Popup.ok(ex.toString());
        }

    }//GEN-LAST:event_LevelListValueChanged

    /**
     * Double clicked on a level -> start the level in GameGUI
     *
     */
    private void LevelListMouseClicked(MouseEvent evt) {//GEN-FIRST:event_LevelListMouseClicked

        // Only a click count of exactly 2 starts the level, so a single click leaves the work to
        // the selection listener and a triple click does nothing here.
        if (evt.getClickCount() == 2) {
            if (selectedLevel != null) {
                GameGUI gameGUI = new GameGUI(this, selectedLevel);
                gameGUI.setVisible(true);
                setVisible(false);
            }
        }
    }//GEN-LAST:event_LevelListMouseClicked
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private ListBox LevelList;
    private JButton MainMenuButton;
    private JButton StartGame;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JTextArea jTextArea1;
    private Maze previewMaze;
    // End of variables declaration//GEN-END:variables
}
