/*
 * A Swing panel that edits a sound item's title and file name on the SenarioNode it is given. The
 * constructor builds the components and then fills them from the item. Approving a file in the
 * chooser writes its name into item.data straight away and shows it in the read-only field. Save
 * copies both fields back into the same item, so the title only reaches it when Save is pressed.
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
 * Edits a SenarioNode that plays a sound: its title and the sound's file name in data. The exports
 * give the player a fixed size, so there is no width or height here.
 */
public class AudioPanel extends JPanel {

    public AudioPanel(SenarioNode item) {
        // Components are created here, so this must run before the fields are filled from item
        // below.
        initComponents();
        this.item = item;
        title.setText(item.title);
        path.setText(item.data);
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
        jPanel4 = new JPanel();
        save = new JButton();

        setLayout(new BorderLayout());

        jPanel1.setLayout(new BoxLayout(jPanel1, BoxLayout.Y_AXIS));

        jPanel2.setLayout(new FlowLayout(FlowLayout.LEFT));

        jLabel1.setText("Τίτλος:    ");
        jPanel2.add(jLabel1);

        title.setColumns(30);
        jPanel2.add(title);

        jPanel1.add(jPanel2);

        jPanel3.setLayout(new FlowLayout(FlowLayout.LEFT));

        jLabel2.setText("Ήχος:      ");
        jPanel3.add(jLabel2);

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

    private void selectActionPerformed(ActionEvent evt) {
        JFileChooser fc=new JFileChooser();
        // Directories can be approved as well as files, and a directory's name is then stored the
        // same way as a file's.
        fc.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
        // Cancelling or closing the dialog leaves item.data and the field unchanged.
        int returnVal = fc.showOpenDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION){
            // Only the bare file name is kept, as VideoPanel does.
            item.data=fc.getSelectedFile().getName();
            path.setText(item.data);
        }
    }

    private void saveActionPerformed(ActionEvent evt) {
        item.title=title.getText();
        // The path field can only change through an approved choice, which has already set
        // item.data to the same name, so this store keeps it. Here only the title is new.
        item.data=path.getText();
    }

    /**
     * Package-private, so edits land on the node object that other code holds.
     */
    SenarioNode item;
    private JScrollPane jScrollPane1;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JLabel jLabel1;
    private JTextField title;
    private JPanel jPanel3;
    private JLabel jLabel2;
    private JButton select;
    private JTextField path;
    private JPanel jPanel4;
    private JButton save;
}
