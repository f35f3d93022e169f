package scanner.filter;

import jxmlable.DontObfuscate;

/**
 * One value of a filter as the scan query names it (e.g. priceAbove), with the factor its shown
 * value is multiplied by before it is sent; filled through jxmlable.
 */
public class AbstractField implements DontObfuscate
{
    private String m_code;
    private String m_label;
    private String m_value;
    private double m_multiplier = 1;

    public AbstractField()
    {
    }

    public AbstractField(String code)
    {
        m_code = code;
    }

    public String getCode()
    {
        return m_code;
    }

    public String getLabel()
    {
        return m_label != null ? m_label : m_code;
    }

    public String getValue()
    {
        return m_value;
    }

    public void setValue(String value)
    {
        m_value = value;
    }

    public boolean hasValue()
    {
        return m_value != null && m_value.trim().length() > 0;
    }

    public double getMultiplier()
    {
        return m_multiplier;
    }

    public String toString()
    {
        return getLabel();
    }
}
