package scanner.filter;

import java.util.ArrayList;
import java.util.Collection;

import scanner.ScanParameterResponse;
import scanner.permission.PermissionChecker;

/**
 * A filter of a range: the scan query gets the lower field's code with the low value and the upper
 * field's with the high one (e.g. priceAbove, priceBelow); either may be left empty.
 */
public class RangeFilter extends AbstractFilter
{
    private AbstractField m_lower;
    private AbstractField m_upper;
    private transient AbstractField m_unit;
    private transient AbstractField m_reference;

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

    /** The filter's id: its key. */
    public String getId()
    {
        return getKey();
    }

    /** The range's lower end (its lower field). */
    public AbstractField getMinField()
    {
        return getLower();
    }

    /** The range's upper end (its upper field). */
    public AbstractField getMaxField()
    {
        return getUpper();
    }

    /** The value in percent an extended editor gives instead of the ends ("SAME" for none). */
    public AbstractField getUnitField()
    {
        if (m_unit == null)
            m_unit = new AbstractField(getKey() + "Unit");
        return m_unit;
    }

    /** What the percent value is taken of, in an extended editor. */
    public AbstractField getReferenceField()
    {
        if (m_reference == null)
            m_reference = new AbstractField(getKey() + "Ref");
        return m_reference;
    }

    public PermissionChecker getPermission()
    {
        return new PermissionChecker(this);
    }

    /** Only the upper end has a value: the editor starts on max only. */
    public boolean prefersMax()
    {
        return getUpper().hasValue() && !getLower().hasValue();
    }

    /** Only the lower end has a value: the editor starts on min only. */
    public boolean prefersMin()
    {
        return getLower().hasValue() && !getUpper().hasValue();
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
