/*
 * Routes the dialog's bound OK action to performOk through the static onConfirm accessor.
 */
package feature.tape.search;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SubmitActionListener implements ActionListener {
    final TapeSearchDialog dialog;

    SubmitActionListener(TapeSearchDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent event) {
        TapeSearchDialog.onConfirm(this.dialog);
    }
}
