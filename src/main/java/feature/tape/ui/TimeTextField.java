package feature.tape.ui;

import javax.swing.JTextField;

/**
 * The time part of a date and time field.
 */
class TimeTextField extends JTextField {
    final DateTimeField owner;

    TimeTextField(DateTimeField owner) {
        super(6);
        this.owner = owner;
    }
}
