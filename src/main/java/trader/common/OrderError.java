package trader.common;

import javax.swing.JOptionPane;

/**
 * An entry of an order cell that cannot be used: the text entered, why, and the cell it was
 * entered in (the context the column validated it against).
 */
public class OrderError {
    private final String text;
    private final String reason;
    private final Object context;

    public OrderError(String text, String reason, Object context) {
        this.text = text;
        this.reason = reason;
        this.context = context;
    }

    public OrderError(String text, PriceException e) {
        this(text, e.getReason(), e.getComponent());
    }

    public String getText() {
        return text;
    }

    public String getReason() {
        return reason;
    }

    public Object getContext() {
        return context;
    }

    /** Shows the reason over the cell's component, when there is one. */
    public void show() {
        java.awt.Component parent = context instanceof java.awt.Component ? (java.awt.Component) context : null;
        JOptionPane.showMessageDialog(parent, reason, null, JOptionPane.WARNING_MESSAGE);
    }

    @Override
    public String toString() {
        return text + ": " + reason;
    }
}
