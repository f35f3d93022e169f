package jutils;

import javax.swing.JTextField;

/**
 * Text field of the program's dialogs.
 */
public class BaseTextField extends JTextField {

    public BaseTextField() {
        super();
    }

    public BaseTextField(String text, int columns) {
        super(text, columns);
    }

    /** Replaces the text and puts the caret at its end. */
    public void applyText(String text) {
        setText(text);
        setCaretPosition(getDocument().getLength());
    }
}
