package scanner.filter;

/**
 * A choice a filter falls back to: its value, the combo that offers it, and whether it may be
 * chosen now.
 */
public class FilterEntry
{
    private final Object value;
    private final TypeComboBox comboBox;
    private boolean enabled = true;

    public FilterEntry(Object value, TypeComboBox comboBox)
    {
        this.value = value;
        this.comboBox = comboBox;
    }

    public Object getValue()
    {
        return value;
    }

    public TypeComboBox getComboBox()
    {
        return comboBox;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }
}
