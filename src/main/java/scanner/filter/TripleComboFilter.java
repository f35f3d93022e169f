package scanner.filter;

/**
 * A filter of one three-level field (the industry filter).
 */
public class TripleComboFilter extends AbstractFilter
{
    private TripleComboField m_field;

    public TripleComboFilter()
    {
    }

    public TripleComboFilter(String key, TripleComboField field)
    {
        super(key);
        m_field = field;
    }

    public TripleComboField getField()
    {
        if (m_field == null)
            m_field = new TripleComboField(getKey());
        return m_field;
    }

    protected java.util.List getOwnFields()
    {
        java.util.List fields = new java.util.ArrayList();
        fields.add(getField());
        return fields;
    }
}
