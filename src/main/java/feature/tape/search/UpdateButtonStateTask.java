/*
 * Enables the dialog's default OK button only when the panel's current input passes hasValidValue;
 * it runs on the event thread after each edit is queued.
 */
package feature.tape.search;

class UpdateButtonStateTask implements Runnable {
    final TapeSearchDialog dialog;

    UpdateButtonStateTask(TapeSearchDialog dialog) {
        this.dialog = dialog;
    }

    public void run() {
        boolean valid = TapeSearchDialog.getPanel(this.dialog).hasValidValue();
        TapeSearchDialog.getOkButton(this.dialog).setEnabled(valid);
    }
}
