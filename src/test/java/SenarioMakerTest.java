/*
 * Tests drive a SenarioMaker window the way a user would: they right-click nodes through its popup
 * menu and press its toolbar buttons. They then check the tree of SenarioNode items, the info data
 * and the files it writes. popup selects a node and clicks an item of the static menu pmenu, and
 * toolbar presses a button on the toolbar. Any test that expects a dialog calls
 * Gui.answerNextDialog before the action that opens it, because the pressing call may not return
 * until that dialog is closed. Each test gets its own maker and temporary folder.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SenarioMakerTest {

    /**
     * JUnit creates a fresh directory for each test and deletes it afterwards, so saved files
     * never carry over between tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * JUnit builds a new test instance per method, so each test starts from a new maker.
     * startShowsOneTextNodeAndTheInfoPanel checks that this starting state is a root with one text
     * child.
     */
    SenarioMaker maker = new SenarioMaker();

    /**
     * Every tree node is expected to hold a SenarioNode as its user object; any other object fails
     * the cast.
     */
    static SenarioNode item(DefaultMutableTreeNode node) {
        return (SenarioNode) node.getUserObject();
    }

    /**
     * Indexes count from 0 among the root's direct children only. Nodes nested in a help are
     * reached through that help node.
     */
    DefaultMutableTreeNode child(int i) {
        return (DefaultMutableTreeNode) maker.root.getChildAt(i);
    }

    /** Selects the node in the tree and presses the popup's menu item, as the right click does. */
    void popup(DefaultMutableTreeNode node, String label) {
        // The tests rely on the menu items acting on the selected node, so the selection is set
        // before the click.
        maker.tree.setSelectionPath(new TreePath(node.getPath()));
        for (JMenuItem m : Gui.all(SenarioMaker.pmenu, JMenuItem.class))
            if (m.getText().equals(label)) { m.doClick(); return; }
        throw new AssertionError("no menu item " + label);
    }

    /** The toolbar is the second part of the content pane, after the split pane. */
    void toolbar(String text) {
        // Gui.button clicks the first button whose text matches exactly, and throws an
        // AssertionError if there is none.
        Gui.button((Container) maker.getContentPane().getComponent(1), text).doClick();
    }

    String read(File f) throws Exception {
        // Plain saves are decoded with the platform charset. The HTML page is read in ISO-8859-7
        // instead.
        return new String(Files.readAllBytes(f.toPath()), Charset.defaultCharset());
    }

    @Test
    public void startShowsOneTextNodeAndTheInfoPanel() {
        assertEquals("Σενάριο", item(maker.root).title);
        assertEquals(1, maker.root.getChildCount());
        assertTrue(item(child(0)).isText());
        assertEquals("Κείμενο", item(child(0)).title);
        assertTrue(SenarioMaker.mainPanel instanceof InfoPanel);
        assertTrue(SenarioMaker.mainPanel.getParent() != null);
    }

    @Test
    public void newResetsTreeAndInfo() {
        // An old title and an extra image give Νέο something visible to reset; before the press
        // the root has 2 children.
        maker.infoData.title = "Παλιό";
        popup(child(0), "Εισαγωγή Εικόνας");
        toolbar("Νέο");
        assertEquals("", maker.infoData.title);
        assertEquals(1, maker.root.getChildCount());
    }

    @Test
    public void popupInsertsUnderRootOrHelpAndBesideContent() {
        // Each pair holds a menu label and the type code the new node must carry. Help is checked
        // separately because it also creates a child.
        String[][] kinds = {{"Εισαγωγή Κειμένου", "1"}, {"Εισαγωγή Εικόνας", "2"}, {"Εισαγωγή Video", "3"},
            {"Εισαγωγή Applet", "4"}, {"Εισαγωγή URL", "5"}, {"Εισαγωγή πίνακα", "6"}, {"Εισαγωγή Ήχου", "7"},
            {"Εισαγωγή Ερώτησης", "9"}};
        for (String[] kind : kinds) {
            popup(maker.root, kind[0]);
            // Inserting on the root appends the new node as its last child; the label is the
            // assertion message, so a failure names the kind.
            assertEquals(kind[0], Integer.parseInt(kind[1]), item((DefaultMutableTreeNode) maker.root.getLastChild()).type);
        }
        // Beside a content node: appended to its parent.
        popup(child(0), "Εισαγωγή Βοήθειας");
        DefaultMutableTreeNode help = (DefaultMutableTreeNode) maker.root.getLastChild();
        assertTrue(item(help).isHelp());
        // A new help node starts with one node inside it.
        assertEquals(1, help.getChildCount());
        popup(help, "Εισαγωγή Εικόνας");
        assertTrue(item((DefaultMutableTreeNode) help.getLastChild()).isImage());
        // Inserting on a node inside a help appends to that help. The URL therefore lands after
        // the image.
        popup((DefaultMutableTreeNode) help.getFirstChild(), "Εισαγωγή URL");
        assertTrue(item((DefaultMutableTreeNode) help.getLastChild()).isUrl());
    }

    @Test
    public void helpNestsThreeDeepAndOnlyOnceUnderTheRoot() {
        popup(child(0), "Εισαγωγή Βοήθειας");
        DefaultMutableTreeNode help1 = (DefaultMutableTreeNode) maker.root.getLastChild();
        // The dialog is only closed, so no file is needed. The root already has a help, so this
        // second one is refused and the root keeps 2 children.
        List<Object> refused = Gui.answerNextDialog(null);
        popup(child(0), "Εισαγωγή Βοήθειας");
        assertEquals(1, refused.size());
        assertEquals(2, maker.root.getChildCount());

        // A help node nests a new help beside a node inside it.
        popup((DefaultMutableTreeNode) help1.getFirstChild(), "Εισαγωγή Βοήθειας");
        DefaultMutableTreeNode help2 = (DefaultMutableTreeNode) help1.getLastChild();
        popup(help2, "Εισαγωγή Βοήθειας");
        DefaultMutableTreeNode help3 = (DefaultMutableTreeNode) help2.getLastChild();
        assertTrue(item(help3).isHelp());
        // help3 is the third level, so a fourth help is refused with a message and help3 keeps its
        // single child.
        refused = Gui.answerNextDialog(null);
        popup(help3, "Εισαγωγή Βοήθειας");
        assertEquals("[Μπορείτε να εισάγετε μέχρι 3 βοήθειες]", refused.toString());
        assertEquals(1, help3.getChildCount());
    }

    @Test
    public void deleteAndMoveKeepHelpInPlace() {
        popup(child(0), "Εισαγωγή Βοήθειας");
        // Κείμενο, Βοήθεια: with nothing beyond the help, moving down leaves both in place.
        popup(child(0), "Μετακίνηση Κάτω");
        assertTrue(item(child(0)).isText());
        popup(maker.root, "Εισαγωγή Εικόνας");
        // Κείμενο, Βοήθεια, εικόνα: moving the image up steps over the help.
        popup(child(2), "Μετακίνηση Πάνω");
        assertTrue(item(child(0)).isImage());
        assertTrue(item(child(1)).isHelp());
        assertTrue(item(child(2)).isText());
        // Order is now image, help, text. Moving the image down swaps it with the text beyond the
        // help, and the help stays at index 1.
        popup(child(0), "Μετακίνηση Κάτω");
        assertTrue(item(child(0)).isText());
        assertTrue(item(child(2)).isImage());
        // The help cannot be moved itself, so it stays at index 1.
        popup(child(1), "Μετακίνηση Πάνω");
        assertTrue(item(child(1)).isHelp());

        // Deletes the help, leaving text and image; the next call deletes the image.
        popup(child(1), "Διαγραφή");
        assertEquals(2, maker.root.getChildCount());
        popup(child(1), "Διαγραφή");
        // The last node is never deleted.
        popup(child(0), "Διαγραφή");
        assertEquals(1, maker.root.getChildCount());
    }

    /** A scenario with info, themes, every simple kind and nested help. */
    void fill() {
        maker.infoData.title = "Κλάσματα";
        maker.infoData.creator = "Μαρία";
        maker.infoData.email = "m@s.gr";
        maker.infoData.school = "1ο";
        maker.infoData.classText = "Δ";
        maker.infoData.keyText = "κλάσμα";
        maker.infoData.themes.add("Μεταβολή");
        maker.infoData.themes.add("Σύστημα");
        item(child(0)).data = "Καλημέρα";
        popup(child(0), "Εισαγωγή Βοήθειας");
        DefaultMutableTreeNode help = (DefaultMutableTreeNode) maker.root.getLastChild();
        popup(help, "Εισαγωγή Εικόνας");
        SenarioNode image = item((DefaultMutableTreeNode) help.getLastChild());
        image.data = "pic.gif";
        image.width = "40";
        // The nested help goes beside the image, inside the outer help, and its first child
        // receives the text.
        popup((DefaultMutableTreeNode) help.getLastChild(), "Εισαγωγή Βοήθειας");
        item((DefaultMutableTreeNode) ((DefaultMutableTreeNode) help.getLastChild()).getFirstChild()).data = "Βαθιά";
        popup(maker.root, "Εισαγωγή πίνακα");
        SenarioNode table = item((DefaultMutableTreeNode) maker.root.getLastChild());
        table.width = "2";
        table.height = "1";
        // A 2-by-1 table; the HTML check expects cell α and an empty second cell.
        table.data = "α\nOFF\n";
    }

    @Test
    public void saveAddsSenAndOpenReadsItBack() throws Exception {
        fill();
        // The name is given without an extension; the save must add .sen.
        List<Object> seen = Gui.answerNextDialog(new File(tmp.getRoot(), "lesson"));
        toolbar("Αποθήκευση");
        File sen = new File(tmp.getRoot(), "lesson.sen");
        assertTrue(sen.isFile());
        JFileChooser fc = (JFileChooser) seen.get(0);
        // The test relies on the program's own filter being the second one in the chooser.
        assertTrue(fc.getChoosableFileFilters()[1].accept(sen));
        assertFalse(fc.getChoosableFileFilters()[1].accept(new File("lesson.html")));

        // The scenario is cleared first, so every value checked below must come from the file.
        maker.newSenario();
        seen = Gui.answerNextDialog(sen);
        toolbar("Άνοιγμα");
        assertTrue(((JFileChooser) seen.get(0)).getChoosableFileFilters()[1].accept(sen));
        assertEquals("Κλάσματα", maker.infoData.title);
        assertEquals("κλάσμα", maker.infoData.keyText);
        assertEquals("[Μεταβολή, Σύστημα]", maker.infoData.themes.toString());
        // The right pane shows the info panel with the loaded values, its Τίτλος field first.
        Container shown = (Container) ((JSplitPane) maker.getContentPane().getComponent(0)).getRightComponent();
        assertEquals("Κλάσματα", Gui.all(shown, JTextField.class).get(0).getText());
        assertEquals(3, maker.root.getChildCount());
        // Loaded text is trimmed because the values read back may carry surrounding whitespace.
        assertEquals("Καλημέρα", item(child(0)).data.trim());
        DefaultMutableTreeNode help = child(1);
        assertTrue(item(help).isHelp());
        // Inside the help: index 0 is its initial node, 1 the image, 2 the nested help.
        SenarioNode image = item((DefaultMutableTreeNode) help.getChildAt(1));
        assertEquals("pic.gif", image.data.trim());
        assertEquals("40", image.width);
        DefaultMutableTreeNode nested = (DefaultMutableTreeNode) help.getChildAt(2);
        assertTrue(item(nested).isHelp());
        assertEquals("Βαθιά", item((DefaultMutableTreeNode) nested.getFirstChild()).data.trim());
        assertEquals("1", item(child(2)).height);

        // A file that cannot be opened leaves the scenario as it was.
        List<Object> error = Gui.answerNextDialog(null);
        // loadFile is called directly, with no chooser. The single error message is captured, and
        // the tree and info stay as loaded.
        maker.loadFile(new File(tmp.getRoot(), "missing.sen"));
        assertEquals(1, error.size());
        assertEquals("Κλάσματα", maker.infoData.title);
        assertEquals(3, maker.root.getChildCount());
    }

    @Test
    public void htmlExportWritesThePageAndItsHelpPages() throws Exception {
        fill();
        // Non-Latin characters in the school name check that the page is encoded correctly.
        maker.infoData.school = "Άγιος Δημήτριος";
        ((JComboBox) Gui.all(maker.getContentPane(), JComboBox.class).get(0)).setSelectedItem("1");
        List<Object> seen = Gui.answerNextDialog(new File(tmp.getRoot(), "page"));
        toolbar("Αποθήκευση HTML");
        assertTrue(((JFileChooser) seen.get(0)).getChoosableFileFilters()[1].accept(new File("a.html")));
        // The page is in the charset it declares.
        String page = new String(Files.readAllBytes(new File(tmp.getRoot(), "page.html").toPath()), "ISO-8859-7");
        assertTrue(page.contains("charset=iso8859-7"));
        assertTrue(page.contains("Σχολείο: Άγιος Δημήτριος"));
        assertTrue(page.contains("<H2>Κλάσματα</H2>"));
        assertTrue(page.contains("Δημιουργός: Μαρία"));
        assertTrue(page.contains("<FONT SIZE=2>Καλημέρα"));
        assertTrue(page.contains("<TD ALIGN=CENTER><FONT SIZE=2>α</FONT></TD><TD ALIGN=CENTER><FONT SIZE=2></FONT></TD>"));
        // Help pages are named after the page plus _Help_ and a number. Page 1 holds the image,
        // page 2 the nested help.
        assertTrue(page.contains("<A HREF=\"page_Help_1.html\""));
        assertTrue(read(new File(tmp.getRoot(), "page_Help_1.html")).contains("<IMG SRC=\"pic.gif\" WIDTH=40>"));
        assertTrue(read(new File(tmp.getRoot(), "page_Help_2.html")).contains("Βαθιά"));
    }

    @Test
    public void webSaveWritesScenarioDatAndItsHelpPagesIntoTheFolder() throws Exception {
        fill();
        File web = tmp.newFolder("web");
        Gui.answerNextDialog(web);
        toolbar("Web Save");
        // The web save writes fixed names into the chosen folder. Help images get the
        // $ACTIVITY_DIR PHP prefix instead of a bare file name.
        String dat = read(new File(web, "scenario.dat"));
        assertTrue(dat.contains("<A HREF=\"scenario_Help_1.html\""));
        assertTrue(read(new File(web, "scenario_Help_1.html")).contains("<IMG SRC=\"<?php echo $ACTIVITY_DIR; ?>/pic.gif\" WIDTH=40>"));
        assertTrue(read(new File(web, "scenario_Help_2.html")).contains("Βαθιά"));
    }
}
