/*
 * Forwards every insert, remove and attribute change in the dialog's input fields to
 * TapeSearchDialog.scheduleRefresh. The OK button's enabled state is then rechecked on the event
 * thread after each edit.
 */
package feature.tape.search;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class InputChangeListener implements DocumentListener {
    final TapeSearchDialog dialog;

    InputChangeListener(TapeSearchDialog dialog) {
        this.dialog = dialog;
    }

    public void removeUpdate(DocumentEvent event) {
        TapeSearchDialog.scheduleRefresh(this.dialog);
    }

    public void insertUpdate(DocumentEvent event) {
        TapeSearchDialog.scheduleRefresh(this.dialog);
    }

    public void changedUpdate(DocumentEvent event) {
        TapeSearchDialog.scheduleRefresh(this.dialog);
    }
}
