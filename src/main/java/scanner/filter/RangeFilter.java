package scanner.filter;

import java.util.ArrayList;
import java.util.Collection;

import scanner.ScanParameterResponse;

/**
 * A filter of a range: the scan query gets the lower field's code with the low value and the upper
 * field's with the high one (e.g. priceAbove, priceBelow); either may be left empty.
 */
public class RangeFilter extends AbstractFilter
{
    private AbstractField m_lower;
    private AbstractField m_upper;

    public RangeFilter()
    {
    }

    public RangeFilter(String key, AbstractField lower, AbstractField upper)
    {
        super(key);
        m_lower = lower;
        m_upper = upper;
    }

    public AbstractField getLower()
    {
        if (m_lower == null)
            m_lower = new AbstractField(getKey() + "Above");
        return m_lower;
    }

    public AbstractField getUpper()
    {
        if (m_upper == null)
            m_upper = new AbstractField(getKey() + "Below");
        return m_upper;
    }

    /**
     * The field whose label and multiplier the range shows: its lower one.
     */
    public AbstractField getField()
    {
        return getLower();
    }

    public Collection getFields(ScanParameterResponse response)
    {
        Collection fields = new ArrayList();
        fields.add(getLower().getCode());
        fields.add(getUpper().getCode());
        return fields;
    }

    protected java.util.List getOwnFields()
    {
        java.util.List fields = new java.util.ArrayList();
        fields.add(getLower());
        fields.add(getUpper());
        return fields;
    }
}
