/*
 * Action listener that opens the owning date-time field's time popup through
 * DateTimeField.openTimePopup on any action event.
 */
package feature.tape.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ThirdOwnerActionListener implements ActionListener {
    final DateTimeField owner;

    ThirdOwnerActionListener(DateTimeField owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        DateTimeField.openTimePopup(owner);
    }

}
