/*
 * Drives each editor panel the way a user would. It finds text fields, check boxes, combo boxes
 * and buttons by type or label through Gui, sets values, clicks save, and checks what landed in
 * the SenarioNode or InfoData. One test sends a synthetic left click to SenarioMaker's tree and
 * checks which panel is shown. Field indexes follow the order in which each panel adds its text
 * fields.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EditorPanelsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The indexes used below follow each panel's build order; for ImagePanel that is title, path,
     * width, height.
     */
    static List<JTextField> fields(JPanel panel) {
        return Gui.all(panel, JTextField.class);
    }

    /**
     * Every panel here labels its save button Αποθήκευση.
     */
    static void save(JPanel panel) {
        Gui.button(panel, "Αποθήκευση").doClick();
    }

    @Test
    public void leftClickShowsTheEditorOfEachKind() {
        SenarioMaker maker = new SenarioMaker();
        // These codes match SenarioNode's constants; 8 is not in the list. Code 0 selects the root
        // itself instead of a new child.
        int[] types = {0, 1, 2, 3, 4, 5, 6, 7, 9};
        Class<?>[] panels = {InfoPanel.class, TextPanel.class, ImagePanel.class, VideoPanel.class, AppletPanel.class,
            UrlPanel.class, TablePanel.class, AudioPanel.class, QuestionPanel.class};
        for (int i = 0; i < types.length; i++) {
            SenarioNode item = new SenarioNode("x", types[i]);
            DefaultMutableTreeNode node = maker.root;
            if (types[i] != 0) {
                node = new DefaultMutableTreeNode(item);
                maker.root.add(node);
                // A question node gets its eight data lines before its panel is built.
                if (types[i] == 9) item.data = "1\n2\n3\n4\n5\nΣωστά\nΛάθος\n3\n";
            }
            // reload lets the tree see the child just added before its path is selected.
            maker.treeModel.reload();
            maker.tree.setSelectionPath(new TreePath(node.getPath()));
            // A single MOUSE_CLICKED event with BUTTON1_MASK at (5, 5) stands for a left click on
            // the selected path.
            maker.tree.dispatchEvent(new MouseEvent(maker.tree, MouseEvent.MOUSE_CLICKED, 0,
                    InputEvent.BUTTON1_MASK, 5, 5, 1, false));
            // mainPanel is static, so each pass checks the panel left by the latest click. A
            // non-null parent shows the panel was added to a container.
            assertEquals(panels[i], SenarioMaker.mainPanel.getClass());
            assertTrue(SenarioMaker.mainPanel.getParent() != null);
        }
    }

    @Test
    public void infoPanelSavesFieldsAndThemesInOrder() {
        InfoData info = new InfoData();
        // Διάσταση is the ninth theme, so only box 8 should start ticked.
        info.themes.add("Διάσταση");
        InfoPanel panel = new InfoPanel(info);
        List<JCheckBox> boxes = Gui.all(panel, JCheckBox.class);
        assertEquals(9, boxes.size());
        assertTrue(boxes.get(8).isSelected());
        assertFalse(boxes.get(0).isSelected());
        // Box 1 is Μονάδα-Σύνολο. Save orders themes by box index, so it comes before Διάσταση
        // even though it is ticked later.
        boxes.get(1).setSelected(true);
        List<JTextField> f = fields(panel);
        // The six text fields, in addRow order: title, creator, email, school, class, keywords.
        String[] values = {"Τίτλος", "Δημ", "e@x.gr", "Σχολ", "Ε", "λέξη"};
        for (int i = 0; i < values.length; i++) f.get(i).setText(values[i]);
        save(panel);
        assertEquals("Τίτλος", info.title);
        assertEquals("Δημ", info.creator);
        assertEquals("e@x.gr", info.email);
        assertEquals("Σχολ", info.school);
        assertEquals("Ε", info.classText);
        assertEquals("λέξη", info.keyText);
        assertEquals("[Μονάδα-Σύνολο, Διάσταση]", info.themes.toString());
    }

    @Test
    public void imagePanelKeepsTheBareFileNameAndSize() throws Exception {
        SenarioNode item = new SenarioNode("Νέα εικόνα", 2);
        File pic = tmp.newFile("pic.gif");
        // The file dialog opens in the temporary folder that holds pic.gif.
        ImagePanel panel = new ImagePanel(item, tmp.getRoot().getPath());
        Gui.answerNextDialog(pic);
        Gui.button(panel, "Επιλογή").doClick();
        assertEquals("pic.gif", item.data);
        List<JTextField> f = fields(panel);
        f.get(0).setText("Γάτα");
        // Index 1 is the read-only path field, so indexes 2 and 3 are width and height.
        f.get(2).setText("100");
        f.get(3).setText("80");
        save(panel);
        assertEquals("Γάτα", item.title);
        // A new panel over the same node shows the stored name in its second field, so the name
        // survives reopening.
        assertEquals("pic.gif", fields(new ImagePanel(item, "")).get(1).getText());
        assertEquals("100", item.width);
        assertEquals("80", item.height);
    }

    @Test
    public void audioPanelKeepsTheBareFileName() throws Exception {
        SenarioNode item = new SenarioNode("Νέος ήχος", 7);
        AudioPanel panel = new AudioPanel(item);
        Gui.answerNextDialog(tmp.newFile("song.wav"));
        Gui.button(panel, "Επιλογή").doClick();
        fields(panel).get(0).setText("Τραγούδι");
        save(panel);
        assertEquals("Τραγούδι", item.title);
        assertEquals("song.wav", item.data);
    }

    @Test
    public void questionPanelReadsAndWritesEightLines() {
        SenarioNode item = new SenarioNode("Ερώτηση", 9);
        // The tokenizer skips the trailing blank line. Save then writes exactly eight lines, each
        // ending in a newline.
        item.data = "1\n2\n3\n4\n5\nΣωστά\nΛάθος\n3\n\n";
        QuestionPanel panel = new QuestionPanel(item);
        List<JTextField> f = fields(panel);
        // The fields are title, width, height, then the eight values. Index 8 is the sixth value,
        // the right-answer message, and index 10 is the correct answer.
        assertEquals("Σωστά", f.get(8).getText());
        f.get(1).setText("300");
        f.get(2).setText("200");
        f.get(10).setText("2");
        save(panel);
        assertEquals("1\n2\n3\n4\n5\nΣωστά\nΛάθος\n2\n", item.data);
        assertEquals("300", item.width);
        assertEquals("200", item.height);
    }

    @Test
    public void textPanelWrapsTheSelection() {
        SenarioNode item = new SenarioNode("Κείμενο", 1);
        item.data = "a bold word";
        TextPanel panel = new TextPanel(item);
        JTextArea text = Gui.all(panel, JTextArea.class).get(0);
        // select(2, 6) covers "bold", which B should wrap in <b>. Selecting the first character
        // and pressing * should prefix the text with <li>.
        text.select(2, 6);
        Gui.button(panel, "B").doClick();
        text.select(0, 1);
        Gui.button(panel, "*").doClick();
        save(panel);
        assertEquals("<li>a <b>bold</b> word", item.data);
    }

    @Test
    public void tablePanelSavesCellsAsLinesAndReopensThem() {
        SenarioNode item = new SenarioNode("Πίνακας", 6);
        TablePanel panel = new TablePanel(item);
        List<JTextField> f = fields(panel);
        // Index 1 is saved as height and index 2 as width, giving a table of 2 rows by 3 columns.
        f.get(1).setText("2");
        f.get(2).setText("3");
        Gui.button(panel, "Δημιουργία Πίνακα").doClick();
        panel.table.setValueAt("α", 0, 0);
        panel.table.setValueAt("OFF", 1, 2);
        // Typed into a cell and saved without pressing Enter.
        panel.table.editCellAt(0, 1);
        ((JTextField) panel.table.getEditorComponent()).setText("β");
        save(panel);
        assertEquals("2", item.height);
        assertEquals("3", item.width);
        // Cells are saved row by row, one line each, and untouched cells become a single space.
        // Row 0 is α, β, blank; row 1 is blank, blank, OFF.
        assertEquals("α\nβ\n \n \n \nOFF\n", item.data);
        // Reopening must rebuild the 2 by 3 grid from height, width and data.
        TablePanel reopened = new TablePanel(item);
        assertEquals(2, reopened.table.getRowCount());
        assertEquals("OFF", reopened.table.getValueAt(1, 2));
    }

    @Test
    public void urlAndVideoPanelsSaveTheirFields() {
        SenarioNode url = new SenarioNode("Νέα URL", 5);
        UrlPanel urlPanel = new UrlPanel(url);
        // The second text field holds the URL; the title is not touched, so it stays as
        // constructed.
        fields(urlPanel).get(1).setText("http://example.org");
        save(urlPanel);
        assertEquals("http://example.org", url.data);
        assertEquals("Νέα URL", url.title);

        SenarioNode video = new SenarioNode("Νέο video", 3);
        video.data = "clip.avi";
        VideoPanel videoPanel = new VideoPanel(video);
        // Index 2 is the width field. data set before the panel is built must survive save.
        fields(videoPanel).get(2).setText("320");
        save(videoPanel);
        assertEquals("320", video.width);
        assertEquals("clip.avi", video.data);
    }

    @Test
    public void appletPanelSavesTheMarkupAndReselectsIt() {
        SenarioNode item = new SenarioNode("Νέο applet", 4);
        AppletPanel panel = new AppletPanel(item);
        // After save, data should be full APPLET markup, and a new panel over the node should
        // reselect Μπάρες from that markup.
        Gui.all(panel, JComboBox.class).get(0).setSelectedItem("Μπάρες");
        save(panel);
        assertTrue(item.data.startsWith("<APPLET code=\"applet1.class\" codebase=\"../../programs\" archive=\"klasmata.jar\""));
        assertTrue(item.data.endsWith("</APPLET>"));
        assertEquals("Μπάρες", Gui.all(new AppletPanel(item), JComboBox.class).get(0).getSelectedItem());
        // A second choice on the same panel replaces the markup, and a new panel must again
        // reselect that entry.
        String large = "Αριθμογραμμή (Μεγάλοι Αριθμοί)";
        Gui.all(panel, JComboBox.class).get(0).setSelectedItem(large);
        save(panel);
        assertEquals(large, Gui.all(new AppletPanel(item), JComboBox.class).get(0).getSelectedItem());
    }
}
