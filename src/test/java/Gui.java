import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.Timer;

/** Finds the program's components and answers the dialogs it opens, as a user would. */
class Gui {

    /** Every component of the given class under root, in the order they were added. */
    static <T> List<T> all(Container root, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) found.add(type.cast(c));
            if (c instanceof Container) found.addAll(all((Container) c, type));
        }
        return found;
    }

    static AbstractButton button(Container root, String text) {
        for (AbstractButton b : all(root, AbstractButton.class))
            if (text.equals(b.getText())) return b;
        throw new AssertionError("no button " + text);
    }

    /**
     * Waits for the next dialog on screen and answers it: a file chooser gets the file and is
     * approved, any other dialog is closed. Returns what was seen: the chooser, or the message.
     */
    static List<Object> answerNextDialog(final File choice) {
        final List<Object> seen = new ArrayList<Object>();
        final Timer timer = new Timer(50, null);
        timer.addActionListener(e -> {
            for (Window w : Window.getWindows()) {
                if (!(w instanceof JDialog) || !w.isShowing()) continue;
                timer.stop();
                List<JFileChooser> choosers = all((Container) w, JFileChooser.class);
                if (!choosers.isEmpty()) {
                    JFileChooser fc = choosers.get(0);
                    seen.add(fc);
                    fc.setSelectedFile(choice);
                    fc.approveSelection();
                } else {
                    for (JOptionPane p : all((Container) w, JOptionPane.class)) seen.add(p.getMessage());
                    w.dispose();
                }
                return;
            }
        });
        timer.start();
        return seen;
    }
}
