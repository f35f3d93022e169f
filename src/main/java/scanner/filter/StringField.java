package scanner.filter;

import java.awt.Component;

import javax.swing.JTextField;

import scanner.AdvancedFilter;
import scanner.filter.ui.FieldComponent;

/**
 * A filter field whose value is text (a symbol, an industry name, ...), edited in a text field.
 */
public class StringField extends AbstractField
{
    public StringField()
    {
    }

    public StringField(String code)
    {
        super(code);
    }

    /** The editor of this field in the panel: the text field. */
    public FieldComponent createComponent(Component panel, JTextField textField)
    {
        return new StringFieldComponent(this, panel, this, textField);
    }

    /**
     * True when the text field shows the filter's value of this field: the same text, ignoring
     * case and surrounding blanks; an empty text matches a filter without the value.
     */
    public boolean matchesText(JTextField textField, AdvancedFilter filter)
    {
        String text = textField.getText() == null ? "" : textField.getText().trim();
        String value = filter == null ? null : filter.getValue(getName());
        value = value == null ? "" : value.trim();
        return text.equalsIgnoreCase(value);
    }
}
