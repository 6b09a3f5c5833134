import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closing the window of ExtractSenarios ends the program through exitForm.
 */
class ExtractSenariosClosure extends WindowAdapter {

  private final ExtractSenarios frame;
  ExtractSenariosClosure(ExtractSenarios frame) {
    this.frame = frame;
  }

  public void windowClosing(WindowEvent evt) {
    frame.exitForm(evt);
  }
}
