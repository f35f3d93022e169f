/*
 * Event-thread task that enables the dialog's OK button only while both the size field and the
 * sequence field contain text. It reads both fields through DmmDialog's static accessors.
 */
package feature.dmm;

import jutils.Logger;

/**
 * An instance of runnable task which is intended for delayed processing previously scheduled on EDT.
 */
class EnableStateUpdater implements Runnable {
    final DmmDialog dialog;

    EnableStateUpdater(DmmDialog dialog) {
        this.dialog = dialog;
    }

    public void run() {
        int mode = DmmController.mode;
        boolean enabled = Logger.isNotEmpty(DmmDialog.getSizeSpinner(this.dialog).getText());

        // In mode 0 an empty size disables OK without reading the sequence field.
        if (mode == 0 && !enabled) {
            enabled = false;
        } else if (mode == 0) {
            enabled = Logger.isNotEmpty(DmmDialog.getSequenceSpinner(this.dialog).getText());
        }
        if (mode == 0 && enabled) {
            DmmDialog.getOkButton(this.dialog).setEnabled(true);
        } else {
            DmmDialog.getOkButton(this.dialog).setEnabled(enabled);
        }
    }
}
