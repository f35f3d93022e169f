package feature.dmm;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Re-evaluates the OK button after any edit of a spinner's text.
 */
class InputChangeListener implements DocumentListener {
    final DmmDialog dialog;

    InputChangeListener(DmmDialog dialog) {
        this.dialog = dialog;
    }

    public void insertUpdate(DocumentEvent e) {
        DmmDialog.requestRefresh(this.dialog);
    }

    public void removeUpdate(DocumentEvent e) {
        DmmDialog.requestRefresh(this.dialog);
    }

    public void changedUpdate(DocumentEvent e) {
        DmmDialog.requestRefresh(this.dialog);
    }
}
