package obtator.jconnection;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** Closing the login progress window asks to cancel the login. */
class DeadlockMonitor extends WindowAdapter {
  final LoginProgressDialog dialog;

  DeadlockMonitor(final LoginProgressDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void windowClosing(final WindowEvent e) {
    LoginProgressDialog.requestCancel(dialog);
  }
}
