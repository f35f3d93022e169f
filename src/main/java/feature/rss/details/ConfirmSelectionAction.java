package feature.rss.details;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Enter in the selection dialog confirms the selected contract.
 */
class ConfirmSelectionAction implements ActionListener {

    final SelectionDialog dialog;

    ConfirmSelectionAction(SelectionDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        dialog.confirm();
    }
}
