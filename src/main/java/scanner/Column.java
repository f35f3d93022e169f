/*
 * Describes one scanner column: its id, name, display flag, view, section, minimum build, yield,
 * display type and optional sort list. equals compares only the id, name and raw display flag, and
 * isEquivalentTo adds the display type and sort list on top. clone is shallow, so copies share the
 * same sort list.
 */
package scanner;

import jutils.Logger;

import jxmlable.DontObfuscate;

import scanner.sidecar.vehicle.ScannerSortList;

public class Column implements Cloneable, DontObfuscate
{
	/**
	 * Value that resetSection fills in when no section is set, and that hasDefaultSection compares
	 * against.
	 */
	private static final String DEFAULT_SECTION = "m";

	private int m_colId;
	private String m_name;
	private boolean m_display;
	private String m_view;
	private String m_section;
	private String m_minTwsBuild;
	private String m_yield;
	/**
	 * default: DisplayType.DATA
	 */
	private DisplayType m_displayType = DisplayType.DATA; 
	/**
	 * default: null
	 */
	private ScannerSortList m_sortList;

	public int getColId()
	{
		return m_colId;
	}

	/**
	 * Returns the same id as getColId and getId, so the three getters are interchangeable.
	 */
	public int getColumnId()
	{
		return m_colId;
	}

	public int getId()
	{
		return m_colId;
	}

	public DisplayType getType()
	{
		return m_displayType;
	}

	public String getName()
	{
		return m_name;
	}

	/**
	 * Raw flag only; isDisplayed can still be true when this is false.
	 */
	private boolean isDisplayFlag()
	{
		return m_display;
	}

	public boolean isDisplayed()
	{
		// a cleared display flag only hides columns listed as hideable
        return isDisplayFlag() || !Logger.contains(jcolumn.ColumnDefaults.HIDEABLE_COLUMN_IDS, getColId());
	}
	
	public String getView()
	{
		return m_view;
	}

	public boolean hasDefaultSection()
	{
		return DEFAULT_SECTION.equals(m_section);
	}
	
	public boolean hasSection()
	{
		return Logger.isNotEmpty(m_section);
	}
	
	public String getMinTwsBuild()
	{
		return m_minTwsBuild;
	}
	
	public String getYield()
	{
		return m_yield;
	}
	
	public DisplayType getDisplayType()
	{
		return m_displayType;
	}
	
	public ScannerSortList getSortList()
	{
		return m_sortList;
	}
	
	public void setDisplayType(DisplayType displayType)
	{
		m_displayType = displayType;
	}
	
	public void setSortList(ScannerSortList sortList)
	{
		m_sortList = sortList;
	}
	
	
	/* for jxmlable */
	public Column()
	{
	}
	
	/**
	 * Builds a displayed column with a null name.
	 */
	public Column(int colId)
	{
		this(colId, null, true);
	}
	
	public Column(int colId, String name, boolean display)
	{
		m_colId = colId;
		m_name = name;
		m_display = display;
	}
	
	
	/**
	 * A missing sort list counts the same as an empty one.
	 */
	public boolean hasSortItems()
	{
		ScannerSortList sortList = getSortList();
		if (sortList == null)
		{
			return false;
		}
		
		return ! getSortList().isEmpty();
	}
	
	/**
	 * Display type, section and sort list are ignored, so two columns that differ only in their
	 * sort order are equal here.
	 */
	@Override
	public boolean equals(Object other)
	{
		boolean eq = (other == this);
		if (! eq && other instanceof Column)
		{
			final Column that = (Column)other;
			eq = (this.getColId() == that.getColId()                          ) &&
			     (Logger.isEqual(this.getName(),    that.getName()   )) &&
			     (this.isDisplayFlag() == that.isDisplayFlag());
		}
		return eq;
	}
	
    /**
     * Passing null returns false at the equals step, before which is dereferenced.
     */
    public boolean isEquivalentTo(Column which)
    {
        if  (!equals(which))
        {
            return false;
        }
        if  (!Logger.isEqual(m_displayType, which.getDisplayType()))
        {
            return false;
        }
        if  (!Logger.isEqual(m_sortList, which.getSortList()))
        {
            return false;
        }
        return true;
    }

	/**
	 * Shallow copy: the clone and this column hold the same sort list, so changing the list
	 * through one shows in the other.
	 */
	@Override
	public Object clone()
	{
		try
		{
			return super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			Logger.error(e.getMessage());
		}
		return null;
	}
	
	/**
	 * Keeps an existing section and sets the default only when none is set, so hasDefaultSection
	 * is then true.
	 */
	public void resetSection()
	{
	    if  (Logger.isEmpty(m_section))
	    {
	        m_section = DEFAULT_SECTION;
	    }
	}
	
	/**
	 * Creates the list on first use and stores it, so getSortList and later calls return that same
	 * instance.
	 */
	public ScannerSortList getOrCreateSortList()
	{
	    if  (m_sortList == null)
	    {
	        m_sortList = new ScannerSortList();
	    }
	    return m_sortList;
	}
	
	/**
	 * Shows only the id and display type; the name, flag and sort list are left out.
	 */
	@Override
	public String toString()
	{
		return "Column {id=" + getColId() + 
		       "; displayType=" + getDisplayType() + "}";
	}

}
