package feature.tape.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Date;

import javax.swing.JList;

/**
 * A click on a time of the list chooses it.
 */
class TimeListMouseHandler extends MouseAdapter {
    final TimeSelectionPanel owner;

    TimeListMouseHandler(TimeSelectionPanel owner) {
        this.owner = owner;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        JList list = (JList) e.getSource();
        int index = list.locationToIndex(e.getPoint());
        if (index >= 0) {
            Object value = list.getModel().getElementAt(index);
            if (value instanceof Date) {
                owner.onTimeChosen((Date) value);
            }
        }
    }
}
