package feature.tape.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Enter in a date or time field takes the typed text; Down opens the field's picker.
 */
class KeyHandler extends KeyAdapter {
    final DateTimeField owner;

    KeyHandler(DateTimeField owner) {
        this.owner = owner;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            owner.commitText();
            e.consume();
        } else if (e.getKeyCode() == KeyEvent.VK_DOWN) {
            if (e.getSource() == DateTimeField.dateFieldOf(owner)) {
                DateTimeField.openCalendarPopup(owner);
            } else {
                DateTimeField.openTimePopup(owner);
            }
            e.consume();
        }
    }
}
