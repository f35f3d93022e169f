package feature.dmm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Enter in the dialog confirms it, as OK does.
 */
class OkActionHandler implements ActionListener {
    final DmmDialog dialog;

    OkActionHandler(DmmDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        if (DmmDialog.getOkButton(this.dialog).isEnabled()) {
            DmmDialog.requestConfirm(this.dialog);
        }
    }
}
