package jalmeto;

import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Drives the windows as a user does, on the test display, and writes level files into the mazes
 * folder under the test's user.home.
 */
final class Gui {

    /**
     * The folder follows the test's user.home.
     */
    static final File MAZES = new File(Path.getMazesPath());

    private Gui() {
    }

    /**
     * Closes every window and empties the mazes folder, once no level select's preview is still
     * loading a level from it.
     */
    static void reset() throws Exception {
        // The loop repeats until a pass finds no load thread, since another load can start from
        // the event queue after one is joined.
        boolean loading = true;
        while (loading) {
            loading = false;
            // A finished load hands on to the next queued level on the event thread.
            flush();
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                if (t instanceof LoadMazeThread) {
                    // Joined off the event thread, so the load's invokeLater listeners can still
                    // run.
                    t.join();
                    loading = true;
                }
            }
        }
        onEdt(() -> {
            for (Window w : Window.getWindows()) {
                // Disposed windows can still be listed by getWindows. This is why the lookups
                // below check isShowing.
                w.dispose();
            }
            return null;
        });
        if (MAZES.exists()) {
            for (File f : MAZES.listFiles()) {
                f.delete();
            }
        }
        // The folder is recreated even if it was missing, because level writes into it.
        MAZES.mkdirs();
    }

    static <T> T onEdt(Callable<T> task) throws Exception {
        AtomicReference<T> result = new AtomicReference<T>();
        AtomicReference<Exception> failure = new AtomicReference<Exception>();
        // Must not be called on the event thread. Exceptions from the task are rethrown here as
        // they are, not wrapped.
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(task.call());
            } catch (Exception e) {
                failure.set(e);
            }
        });
        if (failure.get() != null) {
            throw failure.get();
        }
        return result.get();
    }

    /** Builds the window on the event thread and shows it, as the program opens its windows. */
    static <T extends Window> T open(Callable<T> window) throws Exception {
        return onEdt(() -> {
            T w = window.call();
            w.setVisible(true);
            return w;
        });
    }

    /** Waits until the event thread has handled everything queued so far. */
    static void flush() throws Exception {
        onEdt(() -> null);
    }

    /** A left click: press, release and click, as the user's mouse sends them. */
    static void click(Component c) throws Exception {
        mouse(c, MouseEvent.BUTTON1);
    }

    /**
     * Sends the mouse events later on the event thread, so that a modal dialog they open does not
     * hold up the test, which can then answer it.
     */
    static void mouse(Component c, int button) throws Exception {
        SwingUtilities.invokeLater(() -> {
            for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED}) {
                // Modifiers 0 and click count 1, at the component's centre.
                c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), 0, c.getWidth() / 2,
                        c.getHeight() / 2, 1, false, button));
            }
        });
        // Returns once the queued events, and what they queued in turn, have been handled.
        flush();
    }

    /** A key pressed on the game's maze panel, then a pause well past the pacman timer's 100 ms. */
    static void key(int code) throws Exception {
        Component panel = GameGUI.GamePanel;
        SwingUtilities.invokeLater(() -> {
            KeyEvent e = new KeyEvent(panel, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, code,
                    KeyEvent.CHAR_UNDEFINED);
            // The listeners are called directly, so the panel needs no keyboard focus.
            for (KeyListener l : panel.getKeyListeners()) {
                l.keyPressed(e);
            }
        });
        flush();
        Thread.sleep(300);
    }

    static <T> T waitFor(Supplier<T> value) throws Exception {
        // At most 100 tries, 100 ms apart: about ten seconds.
        for (int i = 0; i < 100; i++) {
            T v = onEdt(value::get);
            // Both null and FALSE mean not yet, so Boolean conditions can be waited for too.
            if (v != null && !Boolean.FALSE.equals(v)) {
                return v;
            }
            Thread.sleep(100);
        }
        fail("waited in vain");
        // Never reached, because fail throws.
        return null;
    }

    static <T extends Window> T showing(Class<T> type) throws Exception {
        return waitFor(() -> {
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing()) {
                    return type.cast(w);
                }
            }
            return null;
        });
    }

    /**
     * Answers the showing dialog: types the text, where one is given, into its field and presses
     * the button with that label. Gives the dialog's message.
     */
    static String answer(String text, String buttonLabel) throws Exception {
        JDialog dialog = optionDialog();
        String message = onEdt(() -> {
            if (text != null) {
                // The text field is only looked up when text is given. message passes null, so
                // plain messages don't need one.
                find(dialog, JTextField.class).setText(text);
            }
            Object shown = find(dialog, JOptionPane.class).getMessage();
            for (AbstractButton b : all(dialog, AbstractButton.class)) {
                if (buttonLabel.equals(b.getText())) {
                    b.doClick();
                    return shown.toString();
                }
            }
            throw new AssertionError("no button " + buttonLabel + " in " + shown);
        });
        // Waits for the dialog to close, so the next lookup doesn't find it again.
        waitFor(() -> !dialog.isShowing());
        return message;
    }

    /** The message of the showing dialog, answered with its button. */
    static String message(String buttonLabel) throws Exception {
        return answer(null, buttonLabel);
    }

    /** The showing message or input box, as Popup opens them. */
    static JDialog optionDialog() throws Exception {
        return waitFor(() -> {
            for (Window w : Window.getWindows()) {
                // Only dialogs that hold a JOptionPane count.
                if (w instanceof JDialog && w.isShowing() && !all((JDialog) w, JOptionPane.class).isEmpty()) {
                    return (JDialog) w;
                }
            }
            return null;
        });
    }

    /** The button whose icon is the named image. */
    static JButton button(Container c, String image) {
        for (JButton b : all(c, JButton.class)) {
            if (b.getIcon() instanceof ImageIcon
                    && ((ImageIcon) b.getIcon()).getDescription().endsWith("/" + image)) {
                return b;
            }
        }
        throw new AssertionError("no button " + image);
    }

    static <T> T find(Container c, Class<T> type) {
        // Gives the first match in depth-first order. It throws IndexOutOfBoundsException when
        // there is none.
        return all(c, type).get(0);
    }

    static <T> List<T> all(Container c, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                found.addAll(all((Container) child, type));
            }
        }
        return found;
    }

    /**
     * Writes a level file from a map: '#' wall, '.' coin, 'B' box, '^' 'v' '<' '>' one-way tiles,
     * 'P' the pacman, 'G' a stupid ghost, 'S' a smart ghost. Rows are filled up to 30 x 20 with
     * walls. The score lines ("score date name") go into all three lists, filled up to ten with
     * empty ones.
     */
    static String level(String name, List<String> scores, String... rows) throws IOException {
        StringBuilder status = new StringBuilder();
        String pacman = "";
        String stupid = "";
        String smart = "";
        for (int y = 0; y < 20; y++) {
            for (int x = 0; x < 30; x++) {
                char c = y < rows.length && x < rows[y].length() ? rows[y].charAt(x) : '#';
                // The symbols stand in the order of Status's flags: 1, 2, 4, ... 64.
                int flag = "#.B^v<>".indexOf(c);
                // For example, '#' gives 1, '.' gives 1 << 1 = 2 and '>' gives 64. 'P', 'G', 'S'
                // and a space give 0.
                status.append(" ").append(flag < 0 ? 0 : 1 << flag);
                String at = x + " " + y + " ";
                // Every cell with the symbol is appended as "x y ". With none, the line stays
                // empty.
                pacman += c == 'P' ? at : "";
                stupid += c == 'G' ? at : "";
                smart += c == 'S' ? at : "";
            }
        }
        StringBuilder text = new StringBuilder(status + "\n" + pacman + "\nstupidghosts\n" + stupid
                + "\nsmartghosts\n" + smart + "\n");
        for (String list : new String[] {"all", "week", "day"}) {
            text.append(list).append("\n");
            for (int i = 0; i < 10; i++) {
                // The filler score 2147483647 is Integer.MAX_VALUE.
                text.append(i < scores.size() ? scores.get(i) : "2147483647 01002026 Name").append("\n");
            }
        }
        File file = new File(MAZES, name);
        // An existing file of that name is overwritten.
        Files.writeString(file.toPath(), text);
        // The full path, which MazeIO.loadDayScores takes.
        return file.getPath();
    }
}
