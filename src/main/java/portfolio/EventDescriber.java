package portfolio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A remembered answer can only be OK: while the remember box is checked, cancel is disabled.
 */
class EventDescriber implements ActionListener {

  final CloseVirtualDialog dialog;

  EventDescriber(CloseVirtualDialog dialog) {
    this.dialog = dialog;
  }

  public void actionPerformed(ActionEvent e) {
    CloseVirtualDialog.getCancelButton(dialog).setEnabled(!CloseVirtualDialog.getRememberBox(dialog).isSelected());
  }
}
