package feature.tape.ui;

import javax.swing.JTextField;

/**
 * The date part of a date and time field.
 */
class DateTextField extends JTextField {
    final DateTimeField owner;

    DateTextField(DateTimeField owner) {
        super(12);
        this.owner = owner;
    }
}
