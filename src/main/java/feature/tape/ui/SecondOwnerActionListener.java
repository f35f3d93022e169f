/*
 * Action listener that opens the owning date-time field's calendar popup through
 * DateTimeField.openCalendarPopup on any action event.
 */
package feature.tape.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SecondOwnerActionListener implements ActionListener {
    final DateTimeField owner;

    SecondOwnerActionListener(DateTimeField owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        DateTimeField.openCalendarPopup(owner);
    }

}
