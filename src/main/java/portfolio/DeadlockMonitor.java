package portfolio;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closing the close-virtual dialog's window counts as cancel; once it is gone the message source
 * is told.
 */
class DeadlockMonitor extends WindowAdapter {

  final CloseVirtualDialog dialog;

  DeadlockMonitor(CloseVirtualDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void windowClosing(WindowEvent e) {
    CloseVirtualDialog.handleWindowClosing(dialog);
  }

  @Override
  public void windowClosed(WindowEvent e) {
    CloseVirtualDialog.handleWindowClosed(dialog);
  }
}
