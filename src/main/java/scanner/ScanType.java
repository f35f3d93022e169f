package scanner;

import jxmlable.DontObfuscate;

/**
 * A kind of scan the scanner service offers, named by its code, e.g. TOP_PERC_GAIN.
 */
public class ScanType implements DontObfuscate
{
    private String m_code;
    private String m_displayName;
    private String m_sortType;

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

    public String toString()
    {
        return getDisplayName();
    }
}
