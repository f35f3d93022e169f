package scanner.filter;


import jxmlable.DontObfuscate;

/**
 * A filter of a scan: a named condition on one field, with the value the user entered.
 */
public class AbstractFilter implements DontObfuscate
{
    private String m_key;
    private String m_name;
    private String m_category;
    private String m_label;
    private Object m_value;

    public String getKey()
    {
        return m_key;
    }

    public String getName()
    {
        return m_name;
    }

    public String getCategory()
    {
        return m_category;
    }

    public Object getValue()
    {
        return m_value;
    }

    public void setValue(Object value)
    {
        m_value = value;
    }

    /**
     * The label, followed by the value when withValue is set.
     */
    public String getLabel(boolean withValue)
    {
        String label = m_label != null ? m_label : m_name;
        return withValue && m_value != null ? label + " " + m_value : label;
    }

    public String getDisplayName(boolean withValue)
    {
        return getLabel(withValue);
    }

    public String getDisplayText(boolean withValue)
    {
        return getLabel(withValue);
    }

    /**
     * True when the name, label or category contains the text, ignoring case.
     */
    public boolean matches(String text)
    {
        if (text == null || text.length() == 0) {
            return true;
        }
        String lower = text.toLowerCase();
        return contains(m_name, lower) || contains(m_label, lower) || contains(m_category, lower);
    }

    private static boolean contains(String s, String lower)
    {
        return s != null && s.toLowerCase().contains(lower);
    }

    public String toString()
    {
        return getLabel(true);
    }
}
