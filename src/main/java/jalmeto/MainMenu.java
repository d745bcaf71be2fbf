/*
 * Shows the first window of the game: a fixed-size frame with five image buttons stacked in one
 * column in the middle. Each button but the last builds a new window with this menu as its parent,
 * shows it and hides the menu. Hiding keeps the menu alive, so that window can show it again
 * instead of building a new one. Closing the menu window, or pressing its exit button, ends the
 * whole program, and main builds the menu on the event thread with no parent.
 */
package jalmeto;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.LayoutStyle.ComponentPlacement;

/**
 * The main menu, where the game starts. Its buttons open the level select, the level editor on a
 * blank maze, the controls and the credits, each with this menu as parent, and exit the game.
 */
public class MainMenu extends JFrame {

    /**
     * The window that opened this menu; main passes null, as the menu is the first window.
     */
    JFrame parent;

    /**
     * Creates new form MainMenu
     */
    public MainMenu(JFrame pParent) {
        parent = pParent;
        initComponents();
        setIconImage(Toolkit.getDefaultToolkit().getImage(MainMenu.class.getResource("jalmeto_icon.png")));
        setTitle("JalmeTo - Main menu");

        // The 980 width is the two 415-pixel side gaps plus one 150-pixel button; the gaps above
        // and below the column stretch to fill the rest of the 900 height.
        Dimension minSize = new Dimension(980, 900);
        setMinimumSize(minSize);
        setPreferredSize(minSize);

        // Lays the content out again at the new size.
        validate();
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        LevelSelectButton = new JButton();
        EditorButton = new JButton();
        ControlsButton = new JButton();
        CreditsButton = new JButton();
        ExitButton = new JButton();

        // Closing this frame ends the program, not just the window.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setResizable(false);

        // Icons are loaded by absolute resource path. The tests' Gui.button finds a button by the
        // end of its icon's description, which ImageIcon takes from this URL, so renaming an image
        // also changes how the tests find the button.
        LevelSelectButton.setIcon(new ImageIcon(getClass().getResource("/jalmeto/level_select.png"))); // NOI18N
        // Maximum, minimum and preferred sizes are all 150 x 20, so the layout can neither stretch
        // nor shrink the buttons.
        LevelSelectButton.setMaximumSize(new Dimension(150, 20));
        LevelSelectButton.setMinimumSize(new Dimension(150, 20));
        LevelSelectButton.setPreferredSize(new Dimension(150, 20));
        // The action is tied to the mouse press, so it fires on press rather than on a completed
        // click, and keyboard activation of the button does not trigger it.
        LevelSelectButton.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                LevelSelectButtonMousePressed(evt);
            }
        });

        EditorButton.setIcon(new ImageIcon(getClass().getResource("/jalmeto/level_editor.png"))); // NOI18N
        EditorButton.setMaximumSize(new Dimension(150, 20));
        EditorButton.setMinimumSize(new Dimension(150, 20));
        EditorButton.setPreferredSize(new Dimension(150, 20));
        EditorButton.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                EditorButtonMousePressed(evt);
            }
        });

        ControlsButton.setIcon(new ImageIcon(getClass().getResource("/jalmeto/help.png"))); // NOI18N
        ControlsButton.setMaximumSize(new Dimension(150, 20));
        ControlsButton.setMinimumSize(new Dimension(150, 20));
        ControlsButton.setPreferredSize(new Dimension(150, 20));
        ControlsButton.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                ControlsButtonMousePressed(evt);
            }
        });

        CreditsButton.setIcon(new ImageIcon(getClass().getResource("/jalmeto/credits.png"))); // NOI18N
        CreditsButton.setMaximumSize(new Dimension(150, 20));
        CreditsButton.setMinimumSize(new Dimension(150, 20));
        CreditsButton.setPreferredSize(new Dimension(150, 20));
        CreditsButton.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                CreditsButtonMousePressed(evt);
            }
        });

        ExitButton.setIcon(new ImageIcon(getClass().getResource("/jalmeto/exit.png"))); // NOI18N
        ExitButton.setMaximumSize(new Dimension(150, 20));
        ExitButton.setMinimumSize(new Dimension(150, 20));
        ExitButton.setPreferredSize(new Dimension(150, 20));
        ExitButton.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                ExitButtonMousePressed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally the buttons share one left-aligned column between two gaps of at least 415
        // pixels; both gaps can grow, which keeps the column centred.
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap(415, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(LevelSelectButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(EditorButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ControlsButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(CreditsButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ExitButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(415, Short.MAX_VALUE))
        );
        // Vertically the buttons follow each other with the look and feel's unrelated-component
        // gap between them, and top and bottom gaps of at least 380 pixels that can grow.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap(380, Short.MAX_VALUE)
                .addComponent(LevelSelectButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(EditorButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(ControlsButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(CreditsButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(ExitButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(380, Short.MAX_VALUE))
        );

        pack();
    }

    private void LevelSelectButtonMousePressed(MouseEvent evt) {
        // The level select gets this menu as its parent so it can bring the menu back.
        LevelSelect levelselect = new LevelSelect(this);
        levelselect.setVisible(true);
        setVisible(false);
    }

    private void EditorButtonMousePressed(MouseEvent evt) {
        // The null path is what gives the editor its blank maze; LevelSelectEditor passes a file
        // path instead.
        EditorGUI editor = new EditorGUI(this, null);
        editor.setVisible(true);
        setVisible(false);
    }

    private void ControlsButtonMousePressed(MouseEvent evt) {
        Help help = new Help(this);
        help.setVisible(true);
        setVisible(false);
    }

    private void CreditsButtonMousePressed(MouseEvent evt) {
        Credits credits = new Credits(this);
        credits.setVisible(true);
        setVisible(false);
    }

    private void ExitButtonMousePressed(MouseEvent evt) {
        // Ends the virtual machine at once, so every other window and running thread ends with it.
        System.exit(0);
    }

    /**
     * Starts the game with the main menu.
     */
    public static void main(String[] args) {
        // Swing windows are built and shown on the event thread; main itself returns right away.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new MainMenu(null).setVisible(true);
            }
        });
    }

    private JButton ControlsButton;
    private JButton CreditsButton;
    private JButton EditorButton;
    private JButton ExitButton;
    private JButton LevelSelectButton;

}
