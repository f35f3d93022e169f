/*
 * On OK, applies the picker's current selection first and only then runs its OK handling, so the
 * selection is in place before that step.
 */
package feature.tape.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import feature.date.CalendarPicker;

class OkActionListener implements ActionListener {
    final CalendarPicker dialog;
    final DateTimeField owner;

    OkActionListener(DateTimeField owner, CalendarPicker dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        dialog.applySelection();
        dialog.onOk();
    }
}
