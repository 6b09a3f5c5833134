import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
* Ο fileFilter του JFileChooser που αποδέχεται μόνο φακέλους
*/
class FolderFileFilter extends FileFilter {

  private final ExtractSenarios frame;
  FolderFileFilter(ExtractSenarios frame) {
    super();
    this.frame = frame;
  }

  public boolean accept(File arg) {
    return arg.isDirectory();
  }

  public String getDescription() {
    return "Φάκελοι";
  }
}
