package jalmeto;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The Credits Screen allows the user to view the credits for the game.
 */
public class Credits extends javax.swing.JFrame {
    //The frame that opened this screen, shown again when the user goes back
    JFrame parent;
    /**
     *Creates new form Credits and sets the parent, icon, logo and sizing of the window.
     */
    public Credits(JFrame parent) {
        //Create the UI and set the parent, icon, window size and logo.
        initComponents();
        // The parent is only stored here and first used when the back button is clicked, so a null
        // parent fails at that click, not now.
        this.parent = parent;
        this.setIconImage(Toolkit.getDefaultToolkit().
                getImage(jalmeto.MainMenu.class.getResource("jalmeto_icon.png")));
        // The credits image is looked up relative to EditorGUI's package while the icon uses
        // MainMenu; both resolve inside jalmeto, so moving either class changes where the image is
        // found.
        ImageIcon icon=new ImageIcon(Toolkit.getDefaultToolkit().
                        getImage(EditorGUI.class.getResource("credits.jpg")));
        JLabel label=new JLabel();
        label.setIcon(icon);
        // logoPanel has a one-by-one GridLayout, so the label fills the single cell and the panel
        // takes the image's size as its preferred size.
        logoPanel.add(label);
        //Sizing for usability
        Dimension minSize = new Dimension(980,900);
        // This minimum of 980 by 900 replaces the 980 by 600 minimum set in initComponents,
        // because it runs afterwards.
        this.setMinimumSize( minSize );
        this.setPreferredSize( minSize );
        this.validate();
    }

    /**
     * Creates the form elements, sets the window behavior, the button icon,
     * size and mouse listener, and lays out the logo panel and the button.
     */
    private void initComponents() {
        Credits_button = new JButton();
        logoPanel = new JPanel();
        //Setting frame behavior and label
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("JalmeTo - Credits");
        // This value does not last: the constructor sets a larger minimum once this method
        // returns.
        setMinimumSize(new Dimension(980,600));
        //Setting button image, size, feedback, and behavior
        Credits_button.setIcon(new ImageIcon(getClass().
                getResource("/jalmeto/main_menu.png")));
        Credits_button.setActionCommand("Credits");
        Credits_button.setMaximumSize(new java.awt.Dimension(150, 20));
        Credits_button.setMinimumSize(new java.awt.Dimension(150, 20));
        Credits_button.setPreferredSize(new java.awt.Dimension(150, 20));
        // mouseClicked fires only when press and release land on the button without moving, so a
        // drag off the button does not go back.
        Credits_button.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                ToMainMenu(evt);
            }
        });

        logoPanel.setLayout(new java.awt.GridLayout(1, 1));

        //Fixing GUI to a GroupLayout so that it looks consistant and no bad edge
        //cases occur
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(384, Short.MAX_VALUE)
                .addComponent(Credits_button, javax.swing.GroupLayout.PREFERRED_SIZE,
                        javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(344, 344, 344))
            .addGroup(layout.createSequentialGroup()
                .addGap(42, 42, 42)
                .addComponent(logoPanel, javax.swing.GroupLayout.PREFERRED_SIZE,
                        javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(836, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGap(33, 33, 33)
                .addComponent(logoPanel, javax.swing.GroupLayout.PREFERRED_SIZE,
                        javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 396,
                        Short.MAX_VALUE)
                .addComponent(Credits_button, javax.swing.GroupLayout.PREFERRED_SIZE,
                        javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(118, 118, 118))
        );
        // pack sizes the frame from the preferred sizes before the constructor adds the image, so
        // the constructor has to set sizes again and validate.
        pack();
    }

    /**
     *Hides the credits window and shows the parent frame again
     * when the button is clicked.
     * @param evt
     */
    private void ToMainMenu(MouseEvent evt){
        // Hiding rather than disposing keeps this frame alive; each new Credits opened from the
        // parent is a separate instance.
        this.setVisible(false);
        parent.setVisible(true);
    }

    //The back button and the panel holding the credits image.
    private JButton Credits_button;
    private JPanel logoPanel;

}
