package veldaren;

import java.awt.Window;

import javax.swing.JDialog;

/**
 * A dialog titled by what it shows: its title text, then its filter text when there is one. The
 * title is read again on each update.
 */
public abstract class TitledDialog extends JDialog {

    public TitledDialog(Window owner, boolean modal) {
        super(owner);
        setModal(modal);
    }

    public abstract String getTitleText();

    public abstract String getFilterText();

    public void updateTitle() {
        String title = getTitleText() == null ? "" : getTitleText();
        String filter = getFilterText();
        setTitle(filter == null || filter.length() == 0 ? title : title + " " + filter);
    }
}
