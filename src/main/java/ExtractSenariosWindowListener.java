import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closing the window of ExtractSenarios ends the program through exitForm.
 */
class ExtractSenariosWindowListener extends WindowAdapter {

  private final ExtractSenarios frame;
  ExtractSenariosWindowListener(ExtractSenarios frame) {
    this.frame = frame;
  }

  public void windowClosing(WindowEvent evt) {
    frame.exitForm(evt);
  }
}
