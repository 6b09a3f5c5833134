/*
 * A file chooser filter that passes folders, so the user can still browse into them, and files
 * whose names end in .gif, .jpg, .jpeg or .png.
 */
import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
* Ο fileFilter του JFileChooser που αποδέχεται μόνο εικόνες και φακέλους
*/
class ImageFileFilter extends FileFilter {

    private final AppletPanel panel;
    ImageFileFilter(AppletPanel panel) {
        super();
        this.panel=panel;
    }

    /**
     * The suffix tests are case-sensitive, so a file named PHOTO.JPG is rejected.
     */
    public boolean accept(File arg) {
        if(arg.getName().endsWith(".gif"))
            return true;

        if(arg.getName().endsWith(".jpg"))
            return true;

        if(arg.getName().endsWith(".jpeg"))
            return true;

        if(arg.getName().endsWith(".png"))
            return true;

        if(arg.isDirectory())
            return true;

        return false;
    }

    public String getDescription() {
        return "Εικόνες (.gif .jpg .jpeg .png)";
    }
}
