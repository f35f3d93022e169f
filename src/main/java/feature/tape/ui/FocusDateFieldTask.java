/*
 * Runnable that asks the calendar picker's editor for keyboard focus each time it runs, so the
 * request can be queued to happen later.
 */
package feature.tape.ui;

import feature.date.CalendarPicker;

class FocusDateFieldTask implements Runnable {
    final CalendarPicker dateField;
    final DateTimeField owner;

    FocusDateFieldTask(DateTimeField owner, CalendarPicker dateField) {
        this.owner = owner;
        this.dateField = dateField;
    }

    @Override
    public void run() {
        dateField.getEditor()
                .requestFocus();
    }

}
