package jutils;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * Asks a question with a choice of answers and keeps the answer chosen (null when the dialog was
 * closed).
 */
public class ColumnSlideTransition {

    private final Object result;

    private ColumnSlideTransition(Object result) {
        this.result = result;
    }

    /**
     * @param type the message type of the question (JOptionPane's, 0 for an error, 3 for a question)
     * @param initial the index of the answer chosen at first
     */
    public static ColumnSlideTransition show(Component parent, String question, int type, String[] options, int initial) {
        int chosen = JOptionPane.showOptionDialog(parent, question, null, JOptionPane.DEFAULT_OPTION, type, null, options,
                options.length > initial && initial >= 0 ? options[initial] : null);
        return new ColumnSlideTransition(chosen >= 0 && chosen < options.length ? options[chosen] : null);
    }

    public Object result() {
        return result;
    }
}
