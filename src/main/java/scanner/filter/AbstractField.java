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
    private String m_suffix;
    private transient trader.common.document.ValueField m_document;
    private transient java.awt.Component m_editor;

    public AbstractField()
    {
    }

    public AbstractField(String code)
    {
        m_code = code;
    }

    public AbstractField(String code, double multiplier)
    {
        m_code = code;
        m_multiplier = multiplier;
    }

    public String getCode()
    {
        return m_code;
    }

    /** The key a scan's filter data names the field by: its code. */
    public String getKey()
    {
        return getCode();
    }

    /**
     * The name the template's filter keeps the value under: the query field's code.
     */
    public String getName()
    {
        return getCode();
    }

    /**
     * The kind of value the field takes: text, unless a number field says otherwise.
     */
    public Object getValueType()
    {
        return String.class;
    }

    /**
     * The unit shown after the value (e.g. %), or null.
     */
    public String getSuffix()
    {
        return m_suffix;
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

    /**
     * The document the field's editor shows the value in.
     */
    public trader.common.document.ValueField getDocument()
    {
        if (m_document == null)
            m_document = new trader.common.document.ValueField();
        return m_document;
    }

    /**
     * The editor of the field's value: a text field over the field's document.
     */
    public java.awt.Component getEditor()
    {
        if (m_editor == null)
            m_editor = new trader.common.document.DocumentTextField(getDocument());
        return m_editor;
    }

    /**
     * A property of the field by name: its code, label or suffix; any other name (min, max, value)
     * gives the value the field holds, the value of the text its editor shows when it has one.
     */
    public String getProperty(String name)
    {
        if ("code".equals(name))
            return getCode();
        if ("label".equals(name))
            return getLabel();
        if ("suffix".equals(name))
            return getSuffix();
        if (m_document != null && m_document.getLength() > 0)
            return m_document.getValueText();
        return m_value;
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
