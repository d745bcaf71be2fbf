package jalmeto;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle.ComponentPlacement;

/**
 * Lists every level file in the mazes folder, playable (.ply) or not (.unp), and opens the one
 * chosen by the load button or a double click in a new level editor. The back button shows the
 * editor that opened this window again.
 */
public class LevelSelectEditor extends JFrame {

    /**
     * The window that Back shows again.
     */
    JFrame parent;

    /**
     * Creates new form LevelSelectEditor
     */
    public LevelSelectEditor(JFrame pParent) {
        parent = pParent;
        initComponents();
        setIconImage(Toolkit.getDefaultToolkit().getImage(MainMenu.class.getResource("jalmeto_icon.png")));
        setTitle("JalmeTo - Load level");
        // Runs after initComponents, because LevelList is only created there.
        getLevels();
    }

    /**
     * Puts the name of every level file in the mazes folder, with its extension, in LevelList.
     */
    private void getLevels() {
        File[] listOfFiles = new File(Path.getMazesPath()).listFiles();
        // listFiles gives null when the mazes folder is missing or can't be read; the list then
        // stays empty.
        if (listOfFiles == null) {
            return;
        }
        for (File file : listOfFiles) {
            String name = file.getName();
            // Folders and files with other extensions are skipped. Names come in whatever order
            // listFiles gives, which is not sorted.
            if (file.isFile() && (name.endsWith(".ply") || name.endsWith(".unp"))) {
                LevelList.addLevel(name);
            }
        }
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        jScrollPane1 = new JScrollPane();
        LevelList = new ListBox();
        LoadFile = new JButton();
        Back = new JButton();

        // Closing this window ends the whole program rather than going back to the parent.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setResizable(false);

        LevelList.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                LevelListMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(LevelList);

        LoadFile.setIcon(new ImageIcon(getClass().getResource("/jalmeto/load_file.png"))); // NOI18N
        LoadFile.setMaximumSize(new Dimension(150, 20));
        LoadFile.setMinimumSize(new Dimension(150, 20));
        LoadFile.setPreferredSize(new Dimension(150, 20));
        // Only a mouse press loads; the button has no action listener, so keyboard activation does
        // nothing.
        LoadFile.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                LoadFileMousePressed(evt);
            }
        });

        Back.setIcon(new ImageIcon(getClass().getResource("/jalmeto/back.png"))); // NOI18N
        Back.setMaximumSize(new Dimension(150, 20));
        Back.setMinimumSize(new Dimension(150, 20));
        Back.setPreferredSize(new Dimension(150, 20));
        Back.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                BackMousePressed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 296, GroupLayout.PREFERRED_SIZE)
                    .addComponent(LoadFile, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(Back, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 495, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(LoadFile, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(Back, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        pack();
    }

    private void LoadFileMousePressed(MouseEvent evt) {
        loadSelectedLevel();
    }

    /**
     * Double clicked on a level -> open it in the editor
     */
    private void LevelListMouseClicked(MouseEvent evt) {
        // A single click only selects. A third click in a row counts 3, so it doesn't load a
        // second time.
        if (evt.getClickCount() == 2) {
            loadSelectedLevel();
        }
    }

    /**
     * Opens the selected level in a new editor, which turns a .ply file back into .unp; with no
     * level selected nothing happens.
     */
    private void loadSelectedLevel() {
        if (LevelList.getSelectedValue() != null) {
            // The name is joined to the folder by plain concatenation, so getMazesPath has to end
            // with a separator.
            EditorGUI editor = new EditorGUI(this, Path.getMazesPath() + LevelList.getSelectedValue());
            editor.setVisible(true);
            // This window is only hidden. The editor gets it as parent and can show it again.
            setVisible(false);
        }
    }

    private void BackMousePressed(MouseEvent evt) {
        parent.setVisible(true);
        setVisible(false);
    }

    private JButton Back;
    private ListBox LevelList;
    private JButton LoadFile;
    private JScrollPane jScrollPane1;

}
