package feature.details.order.ui;

import java.awt.Component;

import javax.swing.JTextField;

/**
 * A text field of an order panel, editing the text of an attribute entry.
 */
public class ValueField extends JTextField {

    public ValueField(trader.common.document.ValueField value, FieldStyle style, FieldFormat format, boolean readOnly) {
        super(value, null, format.getColumns());
        setEditable(!readOnly);
        if (style == FieldStyle.CHANGE) {
            setHorizontalAlignment(RIGHT);
        }
    }

    public Component getComponent() {
        return this;
    }
}
