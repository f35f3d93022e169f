package feature.rss.details;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A double click on a contract of the selection dialog chooses it.
 */
class SelectionMouseHandler extends MouseAdapter {

    final SelectionDialog dialog;

    SelectionMouseHandler(SelectionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        if (e.getClickCount() == 2) {
            dialog.confirm();
        }
    }
}
