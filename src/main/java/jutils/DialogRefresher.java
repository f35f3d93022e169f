package jutils;

/**
 * Packs and repaints a message dialog after its messages changed.
 */
class DialogRefresher implements Runnable {
    final MessageDialog dialog;

    DialogRefresher(MessageDialog dialog) {
        this.dialog = dialog;
    }

    public void run() {
        dialog.pack();
        dialog.repaint();
    }
}
