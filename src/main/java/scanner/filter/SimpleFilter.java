package scanner.filter;

import java.util.ArrayList;
import java.util.Collection;

import scanner.ScanParameterResponse;

/**
 * A filter of one value: the scan query gets its field's code with the value entered.
 */
public class SimpleFilter extends AbstractFilter
{
    private AbstractField m_field;

    public SimpleFilter()
    {
    }

    public SimpleFilter(String key, AbstractField field)
    {
        super(key);
        m_field = field;
    }

    public AbstractField getField()
    {
        if (m_field == null)
            m_field = new AbstractField(getKey());
        return m_field;
    }

    public AbstractField getValueField()
    {
        return getField();
    }

    public Collection getFields(ScanParameterResponse response)
    {
        Collection fields = new ArrayList();
        fields.add(getField().getCode());
        return fields;
    }

    protected java.util.List getOwnFields()
    {
        java.util.List fields = new java.util.ArrayList();
        fields.add(getField());
        return fields;
    }
}
