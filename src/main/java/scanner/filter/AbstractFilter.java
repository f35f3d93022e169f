package scanner.filter;


import jxmlable.DontObfuscate;

/**
 * A filter of a scan: a named condition on one field, with the value the user entered.
 */
public class AbstractFilter implements DontObfuscate, Comparable
{
    private String m_key;
    private String m_name;
    private String m_category;
    private String m_label;
    private Object m_value;
    private scanner.Columns m_columns;
    private String m_instruments;
    private boolean m_dynamic;
    private boolean m_advanced;
    private String m_histogramField;

    public AbstractFilter()
    {
    }

    /** Filters are ordered by their display text, ignoring case. */
    public int compareTo(Object other)
    {
        return String.valueOf(getDisplayText(false)).compareToIgnoreCase(String.valueOf(((AbstractFilter) other).getDisplayText(false)));
    }

    public AbstractFilter(String key)
    {
        m_key = key;
        m_name = key;
    }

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
     * True when the name is the code of one of the filter's fields (e.g. priceAbove of the price
     * range), as an advanced filter names its values.
     */
    public boolean matches(String text)
    {
        for (java.util.Iterator it = getOwnFields().iterator(); it.hasNext();)
        {
            if (text != null && text.equals(((AbstractField) it.next()).getCode()))
                return true;
        }
        return false;
    }

    /**
     * The columns the filter applies to.
     */
    public scanner.Columns getColumns()
    {
        return m_columns;
    }

    public void setColumns(scanner.Columns columns)
    {
        m_columns = columns;
    }

    /**
     * The query fields the filter sets; a plain filter sets the field of its key.
     */
    public java.util.Collection getFields(scanner.ScanParameterResponse response)
    {
        java.util.Collection fields = new java.util.ArrayList();
        fields.add(m_key);
        return fields;
    }

    /**
     * The filter's value by its key, and the ids of the columns it applies to.
     */
    public scanner.FilterData getFilterData()
    {
        StringBuilder ids = new StringBuilder();
        if (m_columns != null)
        {
            for (java.util.Iterator it = m_columns.iterator(); it.hasNext();)
            {
                if (ids.length() > 0)
                    ids.append(',');
                ids.append(((scanner.Column) it.next()).getColId());
            }
        }
        return new scanner.FilterData(m_key, m_value == null ? null : m_value.toString(), ids.toString());
    }

    /**
     * True when the filter is offered for one of the instrument codes (or for all when it names
     * none).
     */
    public boolean isOfferedFor(jutils.ArString instruments)
    {
        return m_instruments == null || m_instruments.length() == 0 || jutils.ArString.parse(m_instruments).containsAny(instruments);
    }

    /**
     * A dynamic filter depends on the locations scanned; the others are static.
     */
    public boolean isStatic()
    {
        return !m_dynamic;
    }

    /**
     * The standard view leaves the advanced filters out.
     */
    public boolean isActiveIn(scanner.filter.ui.IFilterUI.FilterView view)
    {
        return view != scanner.filter.ui.IFilterUI.FilterView.STANDARD || !m_advanced;
    }

    /**
     * The field whose distribution the filter's histogram shows, or null when it has none.
     */
    public String getHistogramField()
    {
        return m_histogramField;
    }

    public void setHistogramField(String field)
    {
        m_histogramField = field;
    }

    /**
     * The kind of value the filter's field takes, or null for a filter of no single field.
     */
    public Object getType()
    {
        java.util.List fields = getOwnFields();
        return fields.isEmpty() ? null : ((AbstractField) fields.get(0)).getValueType();
    }

    /**
     * The fields whose values the filter sets in an advanced filter.
     */
    protected java.util.List getOwnFields()
    {
        return new java.util.ArrayList();
    }

    /**
     * The filter's values leave the advanced filter.
     */
    public void removeFrom(scanner.AdvancedFilter filter)
    {
        for (java.util.Iterator it = getOwnFields().iterator(); it.hasNext();)
            filter.clearField(((AbstractField) it.next()).getCode());
    }

    /**
     * True when the advanced filter holds a value of one of the filter's fields.
     */
    public boolean isActiveIn(scanner.AdvancedFilter filter)
    {
        if (filter == null)
            return false;
        for (java.util.Iterator it = getOwnFields().iterator(); it.hasNext();)
        {
            String value = filter.getValue(((AbstractField) it.next()).getCode());
            if (value != null && value.trim().length() > 0)
                return true;
        }
        return false;
    }

    /**
     * Adds the filter's set values to the summary.
     */
    public void describe(scanner.sidecar.vehicle.FilterSummaryBuilder builder)
    {
        for (java.util.Iterator it = getOwnFields().iterator(); it.hasNext();)
        {
            AbstractField field = (AbstractField) it.next();
            builder.add(field, this);
        }
    }

    public String toString()
    {
        return getLabel(true);
    }
}
