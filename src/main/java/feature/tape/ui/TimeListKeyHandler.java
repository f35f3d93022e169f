package feature.tape.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Date;

import javax.swing.JList;

/**
 * Enter chooses the selected time of the list, Escape cancels.
 */
class TimeListKeyHandler extends KeyAdapter {
    final TimeSelectionPanel owner;

    TimeListKeyHandler(TimeSelectionPanel owner) {
        this.owner = owner;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            Object value = ((JList) e.getSource()).getSelectedValue();
            if (value instanceof Date) {
                owner.onTimeChosen((Date) value);
            }
            e.consume();
        } else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            owner.onCanceled();
            e.consume();
        }
    }
}
