package scanner;

import belvalio.ScannerContent;

/**
 * What a scanner panel scans: its content and the columns of its scan type.
 */
public class ScannerModel
{
    private final ScannerContent m_content;

    public ScannerModel(ScannerContent content)
    {
        m_content = content;
    }

    public ScannerContent getContent()
    {
        return m_content;
    }

    /** The scan type's columns; none before the scan type is known. */
    public ScanColumns getColumnSet()
    {
        ScanType type = m_content.getScanType();
        return new ScanColumns(type == null ? null : type.getColumns());
    }
}
