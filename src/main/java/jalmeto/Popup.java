/*
 * Shows the game's modal message boxes and its two image help windows. Every option dialog is
 * parented to one shared, never-shown frame. The help windows are two long-lived dialogs that are
 * rebuilt on each call.
 */
package jalmeto;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class Popup {
    
    /**
     * Parent for every JOptionPane call here; it is never made visible, so the dialogs are only
     * centred against it.
     */
    static JFrame frame = new JFrame ();
    
    /**
     * Each help dialog is created once and reused; its content pane is emptied before each call to
     * help fills it again.
     */
    static JDialog helpDialog0 = new JDialog((JFrame)null, "JalmeTo - Help" );
    static JDialog helpDialog1 = new JDialog((JFrame)null, "JalmeTo - Help" );
    
    /**
     * Returns the index of the pressed button: 0 for "Yes" and 1 for "No". Closing the box without
     * choosing returns JOptionPane.CLOSED_OPTION, which is -1.
     */
    public static int yesno (String theMessage){
        Object[] stringArray = { "Yes", "No" };
        return JOptionPane.showOptionDialog(
                frame,
                theMessage,
                null,
                JOptionPane.YES_NO_OPTION,
                JOptionPane.INFORMATION_MESSAGE,
                null,
                stringArray,
                stringArray[0]);
    }
    
    /**
     * Returns the typed text with def prefilled, or null if the user cancels or closes the box.
     */
    public static String savecancel(String theMessage, String def) {
        return JOptionPane.showInputDialog(frame, theMessage, def);
    }
    
    /**
     * With a single button, the result is 0 for "Ok" or -1 if the box is closed.
     */
    public static int ok (String theMessage){
        Object[] stringArray = { "Ok" };
        return JOptionPane.showOptionDialog(
                frame,
                theMessage,
                "Alert!",
                JOptionPane.YES_NO_OPTION,
                JOptionPane.INFORMATION_MESSAGE,
                null,
                stringArray,
                stringArray[0]);
    }
    
    /**
     * 0 means "Level Select" and 1 means "Retry", in the array order. Callers must also handle -1
     * for a closed box.
     */
    public static int retrymain (String theMessage){
        Object[] stringArray = { "Level Select", "Retry"};
        return JOptionPane.showOptionDialog(
                frame,
                theMessage,
                "Game Over",
                JOptionPane.YES_NO_OPTION,
                JOptionPane.INFORMATION_MESSAGE,
                null,
                stringArray,
                stringArray[0]);
    }
    
    /**
     * Page 0 fills helpDialog0 with help.jpg. Every other value goes to the else branch and
     * indexes icon[page], so page 1 shows editorhelp.jpg and any value outside 0..1 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static void help (int page){
        
        // Images are resolved relative to the EditorGUI class, so they must sit in its package on
        // the classpath.
        ImageIcon okIcon = new ImageIcon(Toolkit.getDefaultToolkit().getImage(EditorGUI.class.getResource("exit.png")));
        ImageIcon[] icon = {new ImageIcon(Toolkit.getDefaultToolkit().getImage(EditorGUI.class.getResource("help.jpg"))),
                            new ImageIcon(Toolkit.getDefaultToolkit().getImage(EditorGUI.class.getResource("editorhelp.jpg")))};
        
        if (page == 0) {
            JLabel helpLabel0 = new JLabel (icon[page]);
            
            JButton okButton0 = new JButton();
            okButton0.setIcon(okIcon);
            okButton0.setMaximumSize(new Dimension(150, 20));
            okButton0.setMinimumSize(new Dimension(150, 20));
            okButton0.setPreferredSize(new Dimension(150, 20));
            okButton0.setFocusable(false);
            // The dialog closes on mouse press, not on click. The button is not focusable, so it
            // cannot be triggered from the keyboard.
            okButton0.addMouseListener(new MouseAdapter() {
                        public void mousePressed(MouseEvent evt) {
                            helpDialog0.dispose();
                        }
                    });
            
            JPanel helpPanel0 = new JPanel();
            helpPanel0.add(helpLabel0);
            
            JPanel buttonPanel0 = new JPanel();
            buttonPanel0.add(okButton0);
            
            // Without this, components from earlier calls would stay in the content pane alongside
            // the new ones.
            helpDialog0.getContentPane().removeAll();
            helpDialog0.getContentPane().add(helpPanel0, BorderLayout.CENTER);
            helpDialog0.getContentPane().add(buttonPanel0, BorderLayout.PAGE_END);
            // Sizes the dialog to the image's preferred size plus the 150x20 button row.
            helpDialog0.pack();
            helpDialog0.setVisible(true);
            helpDialog0.setResizable(false);
        }
        
        else{
            // Builds the same layout as page 0 but into helpDialog1, so both help windows can be
            // open at once.
            JLabel helpLabel1 = new JLabel (icon[page]);
            
            JButton okButton1 = new JButton();
            okButton1.setIcon(okIcon);
            okButton1.setMaximumSize(new Dimension(150, 20));
            okButton1.setMinimumSize(new Dimension(150, 20));
            okButton1.setPreferredSize(new Dimension(150, 20));
            okButton1.setFocusable(false);
            okButton1.addMouseListener(new MouseAdapter() {
                        public void mousePressed(MouseEvent evt) {
                            helpDialog1.dispose();
                        }
                    });
            
            JPanel helpPanel1 = new JPanel();
            helpPanel1.add(helpLabel1);
            
            JPanel buttonPanel1 = new JPanel();
            buttonPanel1.add(okButton1);
            
            helpDialog1.getContentPane().removeAll();
            helpDialog1.getContentPane().add(helpPanel1, BorderLayout.CENTER);
            helpDialog1.getContentPane().add(buttonPanel1, BorderLayout.PAGE_END);
            helpDialog1.pack();
            helpDialog1.setVisible(true);
            helpDialog1.setResizable(false);
        }
    }
    
}
