/*
 * A Swing panel that edits a multiple choice item: its title, width, height and one field per
 * entry of labels. The constructor splits item.data at newlines into those fields in order. Save
 * joins them back with a newline after each field. Because labels.length sets both the number of
 * fields and the number of lines stored, each added label adds one stored line.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.StringTokenizer;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Edits a multiple choice question. Its data holds eight lines, in the order that the exports read
 * them with a StringTokenizer: five choices, the right-answer message, the wrong-answer message and
 * the correct answer. Width and height size the question's APPLET tag.
 */
public class QuestionPanel extends JPanel {

    public QuestionPanel(SenarioNode item) {
        // This must run first, because it creates the values array and its fields, which are
        // filled below.
        initComponents();
        this.item = item;
        title.setText(item.title);
        width.setText(item.width);
        height.setText(item.height);
        // The lines are read as the exports read them, so empty lines are skipped.
        StringTokenizer stoken=new StringTokenizer(item.data,"\n");
        // Example: data "A\n\nB" gives the tokens "A" and "B", so the first field gets A and the
        // second gets B. With fewer than eight lines, the last fields stay empty, and any lines
        // past the eighth are ignored.
        for(int i=0;i<values.length && stoken.hasMoreTokens();i++)
            values[i].setText(stoken.nextToken());
    }

    private void initComponents() {
        jScrollPane1 = new JScrollPane();
        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jLabel1 = new JLabel();
        title = new JTextField();
        jPanel5 = new JPanel();
        jLabel3 = new JLabel();
        width = new JTextField();
        jLabel4 = new JLabel();
        height = new JTextField();
        // labels is a field initializer, so it is already set when the constructor calls this
        // method.
        values = new JTextField[labels.length];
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

        // One row for each of the eight values, in the order they are stored.
        for(int i=0;i<labels.length;i++){
            JPanel row = new JPanel(new FlowLayout(FlowLayout.LEFT));
            row.add(new JLabel(labels[i]));
            values[i] = new JTextField(30);
            row.add(values[i]);
            jPanel1.add(row);
        }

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

    private void saveActionPerformed(ActionEvent evt) {
        item.title=title.getText();
        item.width=width.getText();
        item.height=height.getText();
        // Cleared first, so that saving twice does not append the eight lines a second time.
        item.data="";
        // An empty field still adds "\n", but the constructor's tokenizer skips that empty line on
        // reload. Example: with choice 5 empty, the right-answer message comes back in the choice
        // 5 field.
        for(int i=0;i<values.length;i++)
            item.data+=values[i].getText()+"\n";
    }

    SenarioNode item;
    private final String[] labels = {"Επιλογή 1:", "Επιλογή 2:", "Επιλογή 3:", "Επιλογή 4:", "Επιλογή 5:",
            "Μήνυμα σωστής απάντησης:", "Μήνυμα λάθους απάντησης:", "Σωστή απάντηση:"};
    /**
     * Matched to labels by index: values[i] holds the line labelled labels[i].
     */
    private JTextField[] values;
    private JScrollPane jScrollPane1;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JLabel jLabel1;
    private JTextField title;
    private JPanel jPanel5;
    private JLabel jLabel3;
    private JTextField width;
    private JLabel jLabel4;
    private JTextField height;
    private JPanel jPanel4;
    private JButton save;
}
