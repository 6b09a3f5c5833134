/*
 * Builds a form bound to one SenarioNode and fills it from the node. The select button writes the
 * chosen file's name into the node straight away. The title, width and height fields only reach
 * the node when save is pressed. lastPath sets the folder where the file dialog opens.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Edits a SenarioNode that shows an image: its title, the image's file name in data, and the width
 * and height that the exports write as WIDTH and HEIGHT when they are set.
 */
public class ImagePanel extends JPanel {

    /**
     * item must not be null. Its strings start empty, so a fresh node opens with empty fields.
     */
    public ImagePanel(SenarioNode item, String lastPath) {
        // The fields are created here, so this call must come before the setText calls below.
        initComponents();
        this.item = item;
        this.lastPath = lastPath;
        title.setText(item.title);
        path.setText(item.data);
        width.setText(item.width);
        height.setText(item.height);
    }

    private void initComponents() {
        jScrollPane1 = new JScrollPane();
        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jLabel1 = new JLabel();
        title = new JTextField();
        jPanel3 = new JPanel();
        jLabel2 = new JLabel();
        select = new JButton();
        path = new JTextField();
        jPanel5 = new JPanel();
        jLabel3 = new JLabel();
        width = new JTextField();
        jLabel4 = new JLabel();
        height = new JTextField();
        jPanel4 = new JPanel();
        save = new JButton();

        // The rows for title, image, size and save are stacked vertically inside a scroll pane
        // that fills the centre, so the save button can still be reached when the editor area is
        // small.
        setLayout(new BorderLayout());

        jPanel1.setLayout(new BoxLayout(jPanel1, BoxLayout.Y_AXIS));

        jPanel2.setLayout(new FlowLayout(FlowLayout.LEFT));

        jLabel1.setText("Τίτλος:    ");
        jPanel2.add(jLabel1);

        title.setColumns(30);
        jPanel2.add(title);

        jPanel1.add(jPanel2);

        jPanel3.setLayout(new FlowLayout(FlowLayout.LEFT));

        jLabel2.setText("Εικόνα:    ");
        jPanel3.add(jLabel2);

        // The icon is looked up at the root of the classpath, next to save.gif.
        select.setIcon(new ImageIcon(getClass().getResource("/open.gif")));
        select.setText("Επιλογή");
        select.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                selectActionPerformed(evt);
            }
        });

        jPanel3.add(select);

        path.setColumns(20);
        // Read-only, so the file name can only be changed through the file dialog.
        path.setEditable(false);
        jPanel3.add(path);

        jPanel1.add(jPanel3);

        // Width and height are free text: nothing checks that they are numbers, and they are saved
        // exactly as typed, empty included.
        jPanel5.setLayout(new FlowLayout(FlowLayout.LEFT));

        jLabel3.setText("Πλάτος:  ");
        jPanel5.add(jLabel3);

        width.setColumns(6);
        jPanel5.add(width);

        jLabel4.setText("Ύψος:");
        jPanel5.add(jLabel4);

        height.setColumns(6);
        jPanel5.add(height);

        jPanel1.add(jPanel5);

        save.setIcon(new ImageIcon(getClass().getResource("/save.gif")));
        save.setText("Αποθήκευση");
        save.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                saveActionPerformed(evt);
            }
        });

        jPanel4.add(save);

        jPanel1.add(jPanel4);

        jScrollPane1.setViewportView(jPanel1);

        add(jScrollPane1, BorderLayout.CENTER);
    }

    /**
     * lastPath is handed to the JFileChooser constructor as its starting folder.
     */
    private void selectActionPerformed(ActionEvent evt) {
        JFileChooser fc=new JFileChooser(lastPath);
        // FILES_AND_DIRECTORIES lets a folder be approved too, and then the folder's name is
        // stored as data.
        fc.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
        int returnVal = fc.showOpenDialog(this);
        // Cancelling or closing the dialog leaves both data and the field unchanged.
        if (returnVal == JFileChooser.APPROVE_OPTION){
            // Only the bare file name is kept, as VideoPanel does.
            item.data=fc.getSelectedFile().getName();
            // The node changes here without save, so the new name is kept even if the user picks a
            // file and leaves the panel unsaved.
            path.setText(item.data);
        }
    }

    /**
     * Copies all four fields back into the node. data is read from the read-only field, so it only
     * repeats what select already stored.
     */
    private void saveActionPerformed(ActionEvent evt) {
        item.title=title.getText();
        item.data=path.getText();
        item.width=width.getText();
        item.height=height.getText();
    }

    /**
     * This is the caller's object, not a copy, so every edit lands in the node that was passed in.
     */
    SenarioNode item;
    String lastPath;
    private JScrollPane jScrollPane1;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JLabel jLabel1;
    private JTextField title;
    private JPanel jPanel3;
    private JLabel jLabel2;
    private JButton select;
    private JTextField path;
    private JPanel jPanel5;
    private JLabel jLabel3;
    private JTextField width;
    private JLabel jLabel4;
    private JTextField height;
    private JPanel jPanel4;
    private JButton save;
}
