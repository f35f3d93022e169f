package scanner.filter.ui;

import java.awt.Component;

import scanner.AdvancedFilter;
import scanner.filter.AbstractField;

import trader.common.PriceException;

/**
 * A filter field's editor in a filter panel: whether what it shows matches a filter's value of
 * the field, and clearing what it shows.
 */
public abstract class FieldComponent
{
    private final Component panel;
    private final AbstractField field;

    protected FieldComponent(Component panel, AbstractField field)
    {
        this.panel = panel;
        this.field = field;
    }

    public Component getPanel()
    {
        return panel;
    }

    /** The editor's component (its panel). */
    public Component getComponent()
    {
        return panel;
    }

    public AbstractField getField()
    {
        return field;
    }

    public abstract boolean matches(AdvancedFilter filter) throws PriceException;

    public abstract void clearText();

    /**
     * The name of a field's kind of value (e.g. Double), or null when it has none.
     */
    public static String getTypeName(Object type)
    {
        if (type instanceof Class)
            return ((Class) type).getSimpleName();
        return type == null ? null : type.toString();
    }
}
