/*
 * Builds a form over one InfoData: six text rows made by addRow, a themes label, nine check boxes
 * in rows of three, and a save button. The constructor copies the data into the widgets and ticks
 * a box when infoData.themes contains that box's name. Only saveActionPerformed writes anything
 * back to infoData.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Edits the general information of the scenario. The themes are one check box for each of the
 * nine names that ExtractSenarios files entries under; save rebuilds infoData.themes from the
 * checked boxes, in that order.
 */
public class InfoPanel extends JPanel {

    /**
     * Themes in infoData that match none of the nine names get no box, and save drops them,
     * because it clears the list before refilling it.
     */
    public InfoPanel(InfoData infoData) {
        // The fields are created here, so this call must come before the setText calls below.
        initComponents();
        this.infoData = infoData;
        title.setText(infoData.title);
        creator.setText(infoData.creator);
        email.setText(infoData.email);
        school.setText(infoData.school);
        classText.setText(infoData.classText);
        keyText.setText(infoData.keyText);
        for(int i=0;i<themes.length;i++)
            themes[i].setSelected(infoData.themes.contains(themeNames[i]));
    }

    /**
     * themeNames is an initialised field, so it is already set when this method sizes the themes
     * array from it.
     */
    private void initComponents() {
        jScrollPane1 = new JScrollPane();
        jPanel1 = new JPanel();
        title = new JTextField(30);
        creator = new JTextField(30);
        email = new JTextField(30);
        school = new JTextField(30);
        classText = new JTextField(30);
        keyText = new JTextField(30);
        jPanel2 = new JPanel();
        jLabel1 = new JLabel();
        themes = new JCheckBox[themeNames.length];
        jPanel4 = new JPanel();
        save = new JButton();

        setLayout(new BorderLayout());

        jPanel1.setLayout(new BoxLayout(jPanel1, BoxLayout.Y_AXIS));

        // addRow appends to jPanel1, so jPanel1 must be created first, and the rows appear in the
        // order of these calls.
        addRow("Τίτλος:           ", title);
        addRow("Δημιουργός:     ", creator);
        addRow("Email:            ", email);
        addRow("Σχολείο:          ", school);
        addRow("Τάξη:              ", classText);
        addRow("Λέξεις κλειδιά:", keyText);

        jLabel1.setText("Θέματα:");
        jPanel2.setLayout(new FlowLayout(FlowLayout.LEFT));
        jPanel2.add(jLabel1);
        jPanel1.add(jPanel2);

        // Three check boxes a row.
        JPanel row = null;
        // With nine names, i = 0, 3 and 6 each start a new row, giving three rows of three.
        // Because i = 0 always starts a row, row is never null when a box is added.
        for(int i=0;i<themeNames.length;i++){
            if(i%3==0){
                row = new JPanel(new FlowLayout(FlowLayout.LEFT));
                jPanel1.add(row);
            }
            themes[i] = new JCheckBox(themeNames[i]);
            row.add(themes[i]);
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

    /**
     * Adds one left-aligned row holding the label and its field. The label strings are padded with
     * spaces to line the fields up roughly.
     */
    private void addRow(String label, JTextField field) {
        JPanel row = new JPanel(new FlowLayout(FlowLayout.LEFT));
        row.add(new JLabel(label));
        row.add(field);
        jPanel1.add(row);
    }

    /**
     * Clearing and then adding rebuilds themes in themeNames order, not in the order boxes were
     * ticked. For example, ticking the ninth box and then the second saves [Μονάδα-Σύνολο,
     * Διάσταση].
     */
    private void saveActionPerformed(ActionEvent evt) {
        infoData.title=title.getText();
        infoData.creator=creator.getText();
        infoData.email=email.getText();
        infoData.school=school.getText();
        infoData.classText=classText.getText();
        infoData.keyText=keyText.getText();
        infoData.themes.clear();
        for(int i=0;i<themes.length;i++)
            if(themes[i].isSelected())
                infoData.themes.add(themeNames[i]);
    }

    InfoData infoData;
    /**
     * Index i names check box i, and save writes the themes in this order.
     */
    private final String[] themeNames = {"Αλληλεπίδραση", "Μονάδα-Σύνολο", "Επικοινωνία", "Μεταβολή",
            "Ομοιότητα-Διαφορά", "Πολιτισμός", "Σύστημα", "Χώρος-Χρόνος", "Διάσταση"};
    private JCheckBox[] themes;
    private JScrollPane jScrollPane1;
    private JPanel jPanel1;
    private JTextField title;
    private JTextField creator;
    private JTextField email;
    private JTextField school;
    private JTextField classText;
    private JTextField keyText;
    private JPanel jPanel2;
    private JLabel jLabel1;
    private JPanel jPanel4;
    private JButton save;
}
