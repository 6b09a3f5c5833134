import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
* Ο fileFilter του JFileChooser που αποδέχεται μόνο αρχεία σεναρίων (.sen) και φακέλους
*/
class SenFileFilter extends FileFilter {

    private final SenarioMaker maker;
    SenFileFilter(SenarioMaker maker) {
        super();
        this.maker=maker;
    }

    public boolean accept(File arg) {
        if(arg.getName().endsWith(".sen"))
            return true;

        if(arg.isDirectory())
            return true;

        return false;
    }

    public String getDescription() {
        return "Σενάριο (.sen)";
    }
}
