package scanner;

import jxmlable.DontObfuscate;

/**
 * A kind of scan the scanner service offers, named by its code, e.g. TOP_PERC_GAIN.
 */
public class ScanType extends ScannerListItem implements DontObfuscate
{
    private String m_code;
    private String m_displayName;
    private String m_sortType;
    private String m_instruments;
    private String m_locations;
    private Columns m_columns;
    private Column m_field;

    public ScanType()
    {
    }

    public ScanType(String code, String displayName, String sortType)
    {
        m_code = code;
        m_displayName = displayName;
        m_sortType = sortType;
    }

    public String getCode()
    {
        return m_code;
    }

    public String getDisplayName()
    {
        return m_displayName != null ? m_displayName : m_code;
    }

    /**
     * The sort direction of the scan's ranking column.
     */
    public String getSortType()
    {
        return m_sortType;
    }

    /**
     * The instrument codes the scan is offered for ("," between them); empty means all.
     */
    public String getInstruments()
    {
        return m_instruments;
    }

    public void setInstruments(String instruments)
    {
        m_instruments = instruments;
    }

    /**
     * The location codes the scan is offered for ("," between them); empty means all.
     */
    public String getLocations()
    {
        return m_locations;
    }

    /**
     * The columns the scan shows; their sort id and name say which column it ranks by.
     */
    public Columns getColumns()
    {
        return m_columns;
    }

    public void setColumns(Columns columns)
    {
        m_columns = columns;
    }

    /**
     * The column the scan ranks by: the field named by the columns' sort id and name, else null.
     */
    public Column getField()
    {
        if (m_field == null && m_columns != null && m_columns.getSortId() != 0)
            m_field = new Column(m_columns.getSortId(), m_columns.getSortName(), true);
        return m_field;
    }

    /**
     * True when the scan is offered for the instrument and, with a location given, the location.
     */
    public boolean isAvailableFor(String instrument, String location)
    {
        if (jutils.Logger.isNotEmpty(m_instruments) && instrument != null
                && !java.util.Arrays.asList(m_instruments.split(",")).contains(instrument))
            return false;
        if (jutils.Logger.isNotEmpty(m_locations) && location != null)
        {
            String[] codes = m_locations.split(",");
            for (int i = 0; i < codes.length; i++)
                if (location.startsWith(codes[i].trim()))
                    return true;
            return false;
        }
        return true;
    }

    public String toString()
    {
        return getDisplayName();
    }
}
