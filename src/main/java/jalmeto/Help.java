/*
 * Shows a fixed-size window holding one picture of the game controls, with a button that returns
 * to a new main menu. The constructor runs initComponents first, because logoPanel only exists
 * after it, and then adds the picture, the window icon, the title and the size. Pressing the
 * button opens a new MainMenu and hides this window.
 */
package jalmeto;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle.ComponentPlacement;

/**
 * Shows the controls of the game.
 */
public class Help extends JFrame {

    JFrame parent;
    /**
     * Creates new form Help
     */
    public Help(JFrame pParent) {
        parent=pParent;
        initComponents();
        // MainMenu and EditorGUI are used without an import, so they share the jalmeto package,
        // and both relative resource names resolve inside that package's resource folder.
        setIconImage(Toolkit.getDefaultToolkit().getImage(MainMenu.class.getResource("jalmeto_icon.png")));
        setTitle("JalmeTo - Controls");
        ImageIcon icon = new ImageIcon(Toolkit.getDefaultToolkit().getImage(EditorGUI.class.getResource("help.jpg")));
        //Create the label.
        JLabel label = new JLabel();
        // The label carries the whole picture, and logoPanel's 1 by 1 GridLayout makes it fill the
        // panel.
        label.setIcon(icon);
        
        logoPanel.add(label);
        
        // The same 980 by 900 size is both minimum and preferred, and a minimum larger than the
        // packed size enlarges the window to it.
        Dimension minSize = new Dimension(980, 900);
        setMinimumSize(minSize);
        setPreferredSize(minSize);
        
        // The label was added after pack in initComponents, so the content is laid out again here.
        validate();
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        Mainmenu = new JButton();
        logoPanel = new JPanel();

        // Closing this window ends the whole program, not just the help screen.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setResizable(false);

        Mainmenu.setIcon(new ImageIcon(getClass().getResource("/jalmeto/main_menu.png"))); // NOI18N
        Mainmenu.setMaximumSize(new Dimension(150, 20));
        Mainmenu.setMinimumSize(new Dimension(150, 20));
        Mainmenu.setPreferredSize(new Dimension(150, 20));
        // The listener reacts to the mouse press itself, so keyboard activation of the button does
        // nothing.
        Mainmenu.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                MainmenuMousePressed(evt);
            }
        });

        logoPanel.setLayout(new GridLayout(1, 1));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The button sits at the left container gap, and the picture panel is 35 pixels in from
        // the left and held at 750 pixels wide.
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(Mainmenu, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(35, 35, 35)
                        .addComponent(logoPanel, GroupLayout.PREFERRED_SIZE, 750, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(88, Short.MAX_VALUE))
        );
        // The 679 pixel tall picture comes first and the button below it, with a stretchable gap
        // of at least 41 pixels between them.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(logoPanel, GroupLayout.PREFERRED_SIZE, 679, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED, 41, Short.MAX_VALUE)
                .addComponent(Mainmenu, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void MainmenuMousePressed(MouseEvent evt) {//GEN-FIRST:event_MainmenuMousePressed
        // A new main menu with no parent is made on each press, and this window is only hidden,
        // not disposed.
        MainMenu mainmenu = new MainMenu(null);
        mainmenu.setVisible(true);
        setVisible(false);
    }//GEN-LAST:event_MainmenuMousePressed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton Mainmenu;
    private JPanel logoPanel;
    // End of variables declaration//GEN-END:variables

}
