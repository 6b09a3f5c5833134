/*
 * A Swing form that edits the title, video file, width and height of one SenarioNode. The
 * constructor builds the widgets and then copies the node's fields into them. Select opens a
 * chooser filtered by VideoFileFilter and writes the chosen name into the node at once. Save
 * copies all four text fields back into the node, so title, width and height edits reach the node
 * only when Save is pressed.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class VideoPanel extends JPanel {

    /**
     * Node being edited; both button handlers write into it directly, so changes are visible to
     * any other holder of the same object.
     */
    SenarioNode item;
    private JLabel jLabel4;
    private JTextField width;
    private JTextField title;
    private JPanel jPanel4;
    private JScrollPane jScrollPane1;
    private JLabel jLabel1;
    private JLabel jLabel3;
    private JPanel jPanel3;
    private JLabel jLabel2;
    private JTextField height;
    private JPanel jPanel2;
    private JPanel jPanel5;
    private JTextField path;
    private JButton save;
    private JButton select;
    private JPanel jPanel1;
    private JPanel jPanel6;

    /**
     * initComponents must run first because the text fields are created there; the item must be
     * non-null, since its fields are read right away.
     */
    public VideoPanel(SenarioNode item) {
        initComponents();
        this.item = item;
        title.setText(item.title);
        path.setText(item.data);
        width.setText(item.width);
        height.setText(item.height);
    }
    
    private void initComponents() {//GEN-BEGIN:initComponents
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
        jPanel6 = new JPanel();

        setLayout(new BorderLayout());

        // Stacks the row panels vertically, and the whole stack sits inside the scroll pane added
        // at the end.
        jPanel1.setLayout(new BoxLayout(jPanel1, BoxLayout.Y_AXIS));

        jPanel2.setLayout(new FlowLayout(FlowLayout.LEFT));

        jLabel1.setText("\u03a4\u03af\u03c4\u03bb\u03bf\u03c2:    ");
        jPanel2.add(jLabel1);

        title.setColumns(30);
        jPanel2.add(title);

        jPanel1.add(jPanel2);

        jPanel3.setLayout(new FlowLayout(FlowLayout.LEFT));

        jLabel2.setText("Video:     ");
        jPanel3.add(jLabel2);

        // The icon is looked up at the classpath root, so open.gif must be packaged there.
        select.setIcon(new ImageIcon(getClass().getResource("/open.gif")));
        select.setText("\u0395\u03c0\u03b9\u03bb\u03bf\u03b3\u03ae");
        select.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                selectActionPerformed(evt);
            }
        });

        jPanel3.add(select);

        path.setColumns(20);
        // Not editable, so the path can change only through Select, and Save writes back whatever
        // Select last set.
        path.setEditable(false);
        jPanel3.add(path);

        jPanel1.add(jPanel3);

        jPanel5.setLayout(new FlowLayout(FlowLayout.LEFT));

        jLabel3.setText("\u03a0\u03bb\u03ac\u03c4\u03bf\u03c2:  ");
        jPanel5.add(jLabel3);

        width.setColumns(6);
        jPanel5.add(width);

        jLabel4.setText("\u038e\u03c8\u03bf\u03c2:");
        jPanel5.add(jLabel4);

        height.setColumns(6);
        jPanel5.add(height);

        jPanel1.add(jPanel5);

        save.setIcon(new ImageIcon(getClass().getResource("/save.gif")));
        save.setText("\u0391\u03c0\u03bf\u03b8\u03ae\u03ba\u03b5\u03c5\u03c3\u03b7");
        save.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                saveActionPerformed(evt);
            }
        });

        jPanel4.add(save);

        jPanel1.add(jPanel4);

        jPanel6.setLayout(new BorderLayout());

        jPanel1.add(jPanel6);

        jScrollPane1.setViewportView(jPanel1);

        add(jScrollPane1, BorderLayout.CENTER);

    }//GEN-END:initComponents

    private void selectActionPerformed(ActionEvent evt) {//GEN-FIRST:event_selectActionPerformed
        JFileChooser fc=new JFileChooser();
        fc.addChoosableFileFilter(new VideoFileFilter(this));
        // Directories can be approved too, in which case the directory's own name becomes the
        // node's data.
        fc.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
        int returnVal = fc.showOpenDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION){
            // Only the bare name is kept, without its folder: choosing /videos/clip.avi stores
            // "clip.avi". The node is updated here without waiting for Save.
            item.data=fc.getSelectedFile().getName();
            path.setText(item.data);
        }else
            return;

    }//GEN-LAST:event_selectActionPerformed

    private void saveActionPerformed(ActionEvent evt) {//GEN-FIRST:event_saveActionPerformed
        
        // Text is copied as typed; width and height stay strings with no numeric check, so "abc"
        // or an empty field is stored unchanged.
        item.title=title.getText();
        item.data=path.getText();
        item.width=width.getText();
        item.height=height.getText();
    }//GEN-LAST:event_saveActionPerformed


}
