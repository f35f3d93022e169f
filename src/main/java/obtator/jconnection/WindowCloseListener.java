package obtator.jconnection;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** Closing the competition dialog's window: the same as Cancel. */
class WindowCloseListener extends WindowAdapter {
  final CompetitionDialog dialog;
  final CompetitionInfo info;

  WindowCloseListener(final CompetitionDialog dialog, final CompetitionInfo info) {
    this.dialog = dialog;
    this.info = info;
  }

  @Override
  public void windowClosing(final WindowEvent e) {
    dialog.dispose();
    info.cancel();
  }
}
