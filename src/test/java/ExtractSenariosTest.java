/*
 * Builds a small site in a temporary folder: classG holds subfolders s1 and s2, each with a .sen
 * file, a header and a footer, plus a loose notes.sen. The tests drive ExtractSenarios through its
 * buttons. They check the folder chooser setup, the HTML, keyword and theme files that Extract
 * writes, the numbered keyword and theme lists, clearing the log, and that closing the window
 * exits with status 0.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.security.Permission;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JTextArea;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExtractSenariosTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * JUnit creates a new test instance for each method, so every test gets a fresh frame.
     */
    ExtractSenarios frame = new ExtractSenarios();
    File classG;

    /**
     * Sample scenario: an INFO block, then NODE blocks that each start with a type code, and
     * HELP_START/HELP_END groups, one of which nests another.
     */
    static final String SEN = "***INFO***\nΚλάσματα\nΜαρία\nm@s.gr\n1ο\nΔ\nΚλάσμα\n2\nΜεταβολή\nΣύστημα\n***INFO***\n"
            + "***NODE***\n1\nΑρχή\n\n\nΚαλημέρα\n***NODE***\n"
            + "***HELP_START***\n***NODE***\n2\n\n\n\npic.gif\n***NODE***\n"
            + "***HELP_START***\n***NODE***\n1\n\n\n\nΒαθιά\n***NODE***\n***HELP_END***\n***HELP_END***\n"
            + "***HELP_START***\n***NODE***\n1\n\n\n\nΔεύτερη\n***NODE***\n***HELP_END***\n";

    /**
     * Both helpers use the platform default charset, so the Greek text is written and read back
     * the same way.
     */
    static void write(File f, String text) throws Exception {
        Files.write(f.toPath(), text.getBytes(Charset.defaultCharset()));
    }

    static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), Charset.defaultCharset());
    }

    @Before
    public void makeSite() throws Exception {
        classG = tmp.newFolder("site", "classG");
        File s1 = new File(classG, "s1");
        s1.mkdir();
        write(new File(s1, "lesson.sen"), SEN);
        write(new File(s1, "header.txt"), "<HTML>");
        write(new File(s1, "footer.txt"), "</HTML>");
        File s2 = new File(classG, "s2");
        s2.mkdir();
        write(new File(s2, "header.txt"), "");
        write(new File(s2, "footer.txt"), "");
        // The replacements empty the keyword line, set the theme count to 0 and remove both
        // themes, so s2 produces no keywords or themes.
        write(new File(s2, "other.sen"), SEN.replace("Κλάσμα\n2", "\n0").replace("Μεταβολή\nΣύστημα\n", ""));
        // notes.sen sits directly in classG. The extract test checks that no body.txt appears
        // there.
        write(new File(classG, "notes.sen"), SEN);
    }

    /**
     * The log is the first JTextArea in the content pane.
     */
    JTextArea log() {
        return Gui.all(frame.getContentPane(), JTextArea.class).get(0);
    }

    void selectFolder() {
        // seen holds what the next dialog was shown with; its first item is the JFileChooser.
        List<Object> seen = Gui.answerNextDialog(classG);
        Gui.button(frame.getContentPane(), "Select Folder").doClick();
        JFileChooser fc = (JFileChooser) seen.get(0);
        assertEquals(JFileChooser.DIRECTORIES_ONLY, fc.getFileSelectionMode());
        // Filter index 1 comes after the chooser's default accept-all filter. It must accept
        // folders and reject .sen files.
        assertTrue(fc.getChoosableFileFilters()[1].accept(classG));
        assertFalse(fc.getChoosableFileFilters()[1].accept(new File(classG, "notes.sen")));
    }

    @Test
    public void selectFolderLogsTheChoiceForBothButtons() {
        selectFolder();
        // The single choice must set both Dir and PATH.
        assertEquals("Folder Selected: " + classG + "\n", log().getText());
        assertEquals(classG, frame.Dir);
        assertEquals(classG.toString(), frame.PATH);
    }

    @Test
    public void extractWritesEachSubfolderIntoIndexHtml() throws Exception {
        selectFolder();
        Gui.button(frame.getContentPane(), "Extract").doClick();
        File s1 = new File(classG, "s1");
        String body = read(new File(s1, "body.txt"));
        assertTrue(body.contains("<H2>Κλάσματα</H2>"));
        assertTrue(body.contains("<P class=\"textbody\">Καλημέρα\n</P>"));
        assertTrue(body.contains("open_popup('body_Help_1.html')"));
        assertTrue(read(new File(s1, "body_Help_1.html")).contains("<IMG SRC=\"pic.gif"));
        // The nested help and the second help group each keep a page of their own.
        assertTrue(read(new File(s1, "body_Help_2.html")).contains("Βαθιά"));
        assertTrue(read(new File(s1, "body_Help_3.html")).contains("Δεύτερη"));
        // index.html is the header, two blank lines, the body, two blank lines and the footer,
        // since each join adds three newlines.
        assertEquals("<HTML>\n\n\n" + body + "\n\n\n</HTML>", read(new File(s1, "index.html")));
        // The keyword Κλάσμα comes out lower-cased, and the address is relative, starting at the
        // site folder.
        assertEquals("Keyword[] = \"κλάσμα\"\nDescrip[] = \"Κλάσματα\"\nAddress[] = \"site/classG/s1/index.html\"\n",
                read(new File(s1, "keywords.txt")));
        // themes.txt holds the title, the address and each theme, one per line, followed by an
        // empty line.
        assertEquals("Κλάσματα\nsite/classG/s1/index.html\nΜεταβολή\nΣύστημα\n\n", read(new File(s1, "themes.txt")));
        assertTrue(log().getText().contains(">>> " + s1));
        assertFalse(new File(classG, "body.txt").exists());
    }

    @Test
    public void extractKeywordsNumbersKeywordsAndFilesThemes() throws Exception {
        selectFolder();
        Gui.button(frame.getContentPane(), "Extract").doClick();
        Gui.button(frame.getContentPane(), "Extract Keywords").doClick();
        Gui.button(frame.getContentPane(), "Extract Keywords").doClick();
        // s2 has no keywords, so s1 is the only and first entry, and a second run starts again.
        String keywords = read(new File(classG, "_KEYWORDS.TXT"));
        assertTrue(keywords.startsWith("Keyword[1] = \"κλάσμα\"\nDescrip[1] = \"Κλάσματα\"\nAddress[1] = "));
        // No [2] entry appears, so s2 added nothing and the second run did not append to the
        // first.
        assertFalse(keywords.contains("[2]"));
        String link = "<li><a href=\"site/classG/s1/index.html\"><b>Κλάσματα</b></a>\n";
        // Μεταβολή and Σύστημα are the fourth and seventh theme names, so s1's link goes into
        // _THEMES_4 and _THEMES_7. _THEMES_1 exists but stays empty.
        assertEquals(link, read(new File(classG, "_THEMES_4.TXT")));
        assertEquals(link, read(new File(classG, "_THEMES_7.TXT")));
        assertEquals("", read(new File(classG, "_THEMES_1.TXT")));
    }

    @Test
    @SuppressWarnings("removal")
    public void clearEmptiesTheLogAndClosingEnds() {
        selectFolder();
        Gui.button(frame.getContentPane(), "Clear").doClick();
        assertEquals("", log().getText());

        final int[] status = {-1};
        // The stub allows every other check but records the exit code and throws, so System.exit
        // cannot end the test JVM.
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(Permission perm) {
            }

            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }
        });
        try {
            // WINDOW_CLOSING is expected to reach exitForm. The SecurityException that the stub
            // throws is swallowed here.
            frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
        } catch (SecurityException e) {
        } finally {
            // The manager is removed in finally, so later tests run without it even if dispatch
            // fails.
            System.setSecurityManager(null);
        }
        // A status of 0 proves exit was called with 0; -1 would mean exit never ran.
        assertEquals(0, status[0]);
    }
}
