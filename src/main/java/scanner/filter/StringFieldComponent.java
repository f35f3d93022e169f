/*
 * Ties a text field to a StringField: matching is delegated to the StringField with the text
 * field's content, and clearing sets the text to null.
 */
package scanner.filter;

import java.awt.Component;

import javax.swing.JTextField;

import scanner.AdvancedFilter;
import scanner.filter.ui.FieldComponent;
import trader.common.PriceException;

class StringFieldComponent extends FieldComponent
{
    final JTextField textField;
    final StringField stringField;
    /**
     * The panel and abstract field go to the base class; the string field and text field are kept
     * for matching and clearing.
     */
    StringFieldComponent(StringField field,Component panel,AbstractField abstractField,JTextField textField)
    {
        super(panel, abstractField);
        this.stringField = field;
        this.textField=textField;
    }

    @Override
    public boolean matches(AdvancedFilter filter) throws PriceException
    {
        return stringField.matchesText(textField, filter);
    }
    @Override
    public void clearText()
    {
        textField.setText(null );
    }
}
