package scanner.filter;

import trader.common.document.NumericType;

/**
 * A filter value that is a number. A multiplier of a million (or a thousand) means the value is
 * shown in millions (thousands) of what the scan query carries; the format is the pattern the
 * value is shown with. Filled through jxmlable.
 */
public class AbstractNumberField extends AbstractField
{
    private String m_format;

    public AbstractNumberField()
    {
    }

    public AbstractNumberField(String code, double multiplier)
    {
        super(code, multiplier);
    }

    public Object getValueType()
    {
        return NumericType.NUMBER;
    }

    public boolean isInMillions()
    {
        return getMultiplier() == 1000000;
    }

    public boolean isInThousands()
    {
        return getMultiplier() == 1000;
    }

    public String getFormat()
    {
        return m_format;
    }
}
