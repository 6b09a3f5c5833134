import java.util.Vector;

/**
 * The general information of a scenario, shown by InfoPanel and written at the head of the .sen
 * file. themes holds the names of the chosen themes.
 */
public class InfoData {
    String title = "";
    String creator = "";
    String email = "";
    String school = "";
    String classText = "";
    String keyText = "";
    Vector<String> themes = new Vector<String>();
}
