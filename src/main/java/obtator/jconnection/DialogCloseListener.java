package obtator.jconnection;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Escape in the competition dialog: the same as Cancel. */
class DialogCloseListener implements ActionListener {
  final CompetitionDialog dialog;
  final CompetitionInfo info;

  DialogCloseListener(final CompetitionDialog dialog, final CompetitionInfo info) {
    this.dialog = dialog;
    this.info = info;
  }

  public void actionPerformed(final ActionEvent e) {
    dialog.dispose();
    info.cancel();
  }
}
