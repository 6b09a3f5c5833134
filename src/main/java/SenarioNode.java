/**
 * One item of a scenario: the user object of every node in the tree. The type codes are the ones
 * that SenarioMaker and ExtractSenarios define, and the .sen file stores them as numbers.
 */
public class SenarioNode {
    private static final int ROOT = 0;
    private static final int TEXT = 1;
    private static final int IMAGE = 2;
    private static final int VIDEO = 3;
    private static final int APPLET = 4;
    private static final int URL = 5;
    private static final int TABLE = 6;
    private static final int AUDIO = 7;
    private static final int HELP = 8;
    private static final int QUESTION = 9;

    // The strings start empty, because loadFile appends lines to data and the exports trim them.
    String title = "";
    String data = "";
    String width = "";
    String height = "";
    int type;

    public SenarioNode(String title, int type) {
        this.title = title;
        this.type = type;
    }

    public boolean isRoot() {
        return type == ROOT;
    }

    public boolean isText() {
        return type == TEXT;
    }

    public boolean isImage() {
        return type == IMAGE;
    }

    public boolean isVideo() {
        return type == VIDEO;
    }

    public boolean isApplet() {
        return type == APPLET;
    }

    public boolean isUrl() {
        return type == URL;
    }

    public boolean isTable() {
        return type == TABLE;
    }

    public boolean isAudio() {
        return type == AUDIO;
    }

    public boolean isHelp() {
        return type == HELP;
    }

    public boolean isQuestion() {
        return type == QUESTION;
    }

    /** The JTree shows the title. */
    public String toString() {
        return title;
    }
}
