/*
 * Per-column flags stored as text, compared ignoring case. Delete is forbidden only for "true" and
 * display is unsupported only for "false", so unset flags allow both.
 */
package scanner;

import jxmlable.DontObfuscate;

public class FieldConfiguration implements DontObfuscate
{
	private int m_colId;
	private String m_deleteForbidden;
	private String m_displaySupported;
	
	public int getColId()
	{
		return m_colId;
	}
	
	public FieldConfiguration()
	{
	}

	public FieldConfiguration(int colId, boolean isDeleteForbidden)
	{
		m_colId            = colId;
		// Stores the boolean as "true" or "false", the text that isDeleteForbidden reads back.
		m_deleteForbidden  = Boolean.valueOf(isDeleteForbidden).toString();
	}
	
	public boolean isDeleteForbidden()
	{
		return "true".equalsIgnoreCase(m_deleteForbidden);
	}
	
    public boolean isDisplayUnsupported()
    {
        return "false".equalsIgnoreCase(m_displaySupported);
    }
}
