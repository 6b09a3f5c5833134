import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
* Ο fileFilter του JFileChooser που αποδέχεται μόνο σελίδες HTML (.html) και φακέλους
*/
class HtmlFileFilter extends FileFilter {

    private final SenarioMaker maker;
    HtmlFileFilter(SenarioMaker maker) {
        super();
        this.maker=maker;
    }

    public boolean accept(File arg) {
        if(arg.getName().endsWith(".html"))
            return true;

        if(arg.isDirectory())
            return true;

        return false;
    }

    public String getDescription() {
        return "Σελίδα HTML (.html)";
    }
}
