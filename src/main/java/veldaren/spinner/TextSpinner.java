package veldaren.spinner;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentListener;
import javax.swing.plaf.basic.BasicArrowButton;

/**
 * A text field with up and down arrows (and the arrow keys) that step its value. The text may be
 * empty; a subclass says how a value is shown and stepped.
 */
public abstract class TextSpinner extends JPanel {

    private final JTextField field = new JTextField(8);

    protected TextSpinner() {
        super(new BorderLayout());
        JButton up = new BasicArrowButton(BasicArrowButton.NORTH);
        JButton down = new BasicArrowButton(BasicArrowButton.SOUTH);
        up.addActionListener(e -> step(true));
        down.addActionListener(e -> step(false));
        up.setFocusable(false);
        down.setFocusable(false);
        JPanel arrows = new JPanel(new GridLayout(2, 1));
        arrows.add(up);
        arrows.add(down);
        arrows.setPreferredSize(new Dimension(16, field.getPreferredSize().height));
        field.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_DOWN) {
                    step(e.getKeyCode() == KeyEvent.VK_UP);
                    e.consume();
                }
            }
        });
        add(field, BorderLayout.CENTER);
        add(arrows, BorderLayout.EAST);
    }

    public String getText() {
        return field.getText();
    }

    public JTextField getTextField() {
        return field;
    }

    /** A Number is shown in the spinner's format; anything else by its text ("" empties it). */
    public void setValue(Object value) {
        field.setText(value instanceof Number ? format((Number) value) : String.valueOf(value));
    }

    /** Told of every change of the text, typed or stepped. */
    public void addInputListener(DocumentListener listener) {
        field.getDocument().addDocumentListener(listener);
    }

    protected abstract String format(Number value);

    /** The value one step from the text's value; null when the text is not a value. */
    protected abstract Number stepFrom(String text, boolean up);

    private void step(boolean up) {
        Number next = stepFrom(getText().trim(), up);
        if (next != null) {
            setValue(next);
        }
    }
}
