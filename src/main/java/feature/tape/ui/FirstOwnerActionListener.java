/*
 * Action listener that, on any action event, asks the owning date-time field to cancel its
 * calendar through DateTimeField.cancelCalendarOf.
 */
package feature.tape.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FirstOwnerActionListener implements ActionListener {
    final DateTimeField owner;

    FirstOwnerActionListener(DateTimeField owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        DateTimeField.cancelCalendarOf(owner);
    }

}
