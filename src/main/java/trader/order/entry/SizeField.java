package trader.order.entry;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A size input taking fractional sizes as typed text.
 */
public class SizeField extends JPanel {
    private final JTextField textField = new JTextField();

    public SizeField() {
        super(new BorderLayout());
        add(textField, BorderLayout.CENTER);
    }

    public JTextField getTextField() {
        return textField;
    }

    /** Sizes the field for a size of up to ten characters. */
    public void configure() {
        textField.setColumns(10);
        textField.setHorizontalAlignment(JTextField.RIGHT);
    }
}
