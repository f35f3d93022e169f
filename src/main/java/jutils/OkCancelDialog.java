package jutils;

import javax.swing.JFrame;

/**
 * A modal dialog with OK and Cancel: display() shows it and waits; isOk() tells whether it was
 * closed with an accepted OK.
 */
public class OkCancelDialog extends BaseDialog {

    private boolean ok;

    public OkCancelDialog(JFrame parent) {
        super(parent, true);
    }

    public void display() {
        positionDialog();
        ok = showAndWait();
    }

    public boolean isOk() {
        return ok;
    }
}
