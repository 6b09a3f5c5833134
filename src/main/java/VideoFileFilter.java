/*
 * Decides which entries a file chooser lists: names ending in one of five video suffixes, plus any
 * directory so the user can still browse into folders.
 */
import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
* Ο fileFilter του JFileChooser που αποδέχεται μόνο video αρχεία και φακέλους
*/
class VideoFileFilter extends FileFilter {
    
    private final VideoPanel panel;
    VideoFileFilter(VideoPanel panel) {
        super();
        this.panel=panel;
    }
    
    /**
     * Suffix tests are case-sensitive, so "clip.AVI" is rejected unless it is a directory; the
     * first matching test returns true.
     */
    public boolean accept(File arg) {
        if(arg.getName().endsWith(".avi"))
            return true;
        
        if(arg.getName().endsWith(".mpg"))
            return true;
        
        if(arg.getName().endsWith(".mpeg"))
            return true;
        
        if(arg.getName().endsWith(".rm"))
            return true;
        
        if(arg.getName().endsWith(".mov"))
            return true;
        
        if(arg.isDirectory())
            return true;

        return false;
    }
    
    public String getDescription() {
        return "Video (.avi .mpg .mpeg .rm .mov)";
    }
}
