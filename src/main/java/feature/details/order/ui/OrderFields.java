package feature.details.order.ui;

import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

/**
 * The text inputs of order entry, shared by the windows that enter them.
 */
public enum OrderFields {
    QUANTITY;

    private final JTextField textComponent = new JTextField();

    public JTextComponent getTextComponent() {
        return textComponent;
    }
}
