package jalmeto;

import javax.swing.DefaultListModel;
import javax.swing.JList;

/**
 * The list of level names that the level selects show.
 */
public class ListBox extends JList<String> {

    /**
     * addLevel appends in call order with no check for duplicates.
     */
    private DefaultListModel<String> levels = new DefaultListModel<String>();

    public ListBox() {
        setModel(levels);
    }

    public void addLevel(String name) {
        levels.addElement(name);
    }

    /**
     * Gives null where the list has no such index, for example index 0 of an empty list.
     */
    public String getLevelAtIndex(int index) {
        if (index < 0 || index >= levels.size()) {
            return null;
        }
        return levels.get(index);
    }
}
