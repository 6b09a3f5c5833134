/*
 * Edits a SenarioNode that holds a link. The constructor loads the node's title and data into two
 * text fields, and the save button copies both fields back unchanged, with data holding the URL
 * text. Nothing is checked or opened, and edits stay in the fields until save is pressed.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class UrlPanel extends JPanel
{
    /** Creates new form UrlPanel */
    public UrlPanel(SenarioNode item)
    {
        super();

        // initComponents must come first, because title and urlText are only created there.
        initComponents();
        this.item=item;
        title.setText(item.title);
        urlText.setText(item.data);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */

    private void initComponents()//GEN-BEGIN:initComponents
    {
        jScrollPane1 = new JScrollPane();
        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jLabel1 = new JLabel();
        title = new JTextField();
        jPanel3 = new JPanel();
        jLabel2 = new JLabel();
        urlText = new JTextField();
        jPanel4 = new JPanel();
        save = new JButton();
        jPanel6 = new JPanel();

        setLayout(new BorderLayout());

        jPanel1.setLayout(new BoxLayout(jPanel1, BoxLayout.Y_AXIS));

        jPanel2.setLayout(new FlowLayout(FlowLayout.LEFT));

        jLabel1.setText("\u03a4\u03af\u03c4\u03bb\u03bf\u03c2:    ");
        jPanel2.add(jLabel1);

        title.setColumns(30);
        jPanel2.add(title);

        jPanel1.add(jPanel2);

        jPanel3.setLayout(new FlowLayout(FlowLayout.LEFT));

        jLabel2.setText("URL:        ");
        jPanel3.add(jLabel2);

        urlText.setColumns(30);
        jPanel3.add(urlText);

        jPanel1.add(jPanel3);

        // getResource looks for save.gif at the root of the classpath.
        save.setIcon(new ImageIcon(getClass().getResource("/save.gif")));
        save.setText("\u0391\u03c0\u03bf\u03b8\u03ae\u03ba\u03b5\u03c5\u03c3\u03b7");
        save.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                saveActionPerformed(evt);
            }
        });

        jPanel4.add(save);

        jPanel1.add(jPanel4);

        jPanel6.setLayout(new BorderLayout());

        // jPanel6 is an empty BorderLayout panel added last, at the bottom of the vertical stack.
        jPanel1.add(jPanel6);

        jScrollPane1.setViewportView(jPanel1);

        add(jScrollPane1, BorderLayout.CENTER);

    }

    /**
     * Stores whatever is typed, blank or not, so the node's data is not guaranteed to be a
     * well-formed URL.
     */
    private void saveActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_saveActionPerformed
    {
        item.title = title.getText();
        item.data = urlText.getText();
    }//GEN-LAST:event_saveActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JTextField title;
    private JPanel jPanel4;
    private JScrollPane jScrollPane1;
    private JLabel jLabel1;
    private JPanel jPanel3;
    private JLabel jLabel2;
    private JPanel jPanel2;
    private JTextField urlText;
    private JButton save;
    private JPanel jPanel1;
    private JPanel jPanel6;
    // End of variables declaration//GEN-END:variables
    SenarioNode item;

}
