package scanner;

import jxmlable.DontObfuscate;

import scanner.filter.FilterList;

/**
 * The scanner's parameters as the server sends them: instruments, locations, scan types, filters,
 * column sets and the defaults; filled through jxmlable from the parameter answer.
 */
public class ScanParameterResponse implements DontObfuscate
{
	/**
	 * Parameters with nothing in them, for a scanner that has none loaded.
	 */
	public static final ScanParameterResponse DEFAULT_RESPONSE = new ScanParameterResponse();

	private InstrumentList m_instrumentList;
	private LocationTree m_locationTree;
	private ScanTypeList m_scanTypeList;
	private FilterList m_filterList;
	private ColumnSets m_columnSets;
	private SidecarScannerDefaults m_sidecarScannerDefaults;

	/**
	 * True for no parameters, or parameters without instruments or scan types.
	 */
	public static boolean isEmpty(ScanParameterResponse response)
	{
		return response == null || response.m_instrumentList == null || response.m_instrumentList.isEmpty()
				|| response.m_scanTypeList == null || response.m_scanTypeList.isEmpty();
	}

	public InstrumentList getInstruments()
	{
		return m_instrumentList != null ? m_instrumentList : InstrumentList.EMPTY;
	}

	public LocationTree getLocationTree()
	{
		if (m_locationTree == null)
			m_locationTree = new LocationTree();
		return m_locationTree;
	}

	public LocationTree getLocations()
	{
		return getLocationTree();
	}

	public LocationTree getLocationSource()
	{
		return getLocationTree();
	}

	public LocationTree getLocationModel()
	{
		return getLocationTree();
	}

	public ScanTypeList getScanTypes()
	{
		return m_scanTypeList;
	}

	public ScanTypeList getAllScanTypes()
	{
		return m_scanTypeList != null ? m_scanTypeList : new ScanTypeList();
	}

	/**
	 * The scan types the market data scope may rank; a delayed scope is offered the same scans on
	 * delayed data, and without all only those that rank a column.
	 */
	public ScanTypeList getScanTypes(ScannerMarketDataScope scope, boolean all)
	{
		ScanTypeList result = new ScanTypeList();
		for (java.util.Iterator it = getAllScanTypes().iterator(); it.hasNext();)
		{
			ScanType type = (ScanType) it.next();
			if (all || type.getField() != null)
				result.add(type);
		}
		return result;
	}

	public FilterList getFilterList()
	{
		if (m_filterList == null)
			m_filterList = new FilterList();
		return m_filterList;
	}

	public FilterList getFilters()
	{
		return m_filterList;
	}

	public ColumnSets getColumnSets()
	{
		return m_columnSets;
	}

	public SidecarScannerDefaults getDefaults()
	{
		return m_sidecarScannerDefaults;
	}

	public SidecarScannerDefaults getSidecarDefaults()
	{
		return m_sidecarScannerDefaults;
	}
}
