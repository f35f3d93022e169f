package scanner.sidecar;

import java.util.ArrayList;
import java.util.List;

import jclient.GridCellPanel;

import jcolumn.sort.PageSorter;

/**
 * The sort of a sidecar scanner table: the server sorts the scan, so the rows are kept in the
 * scan's rank order.
 */
class SidecarColumnSortHandler implements PageSorter
{
	private final SidecarScannerTable table;
	private final GridCellPanel page;
	private final SidecarScannerTable owner;

	SidecarColumnSortHandler(SidecarScannerTable table, GridCellPanel page, SidecarScannerTable owner)
	{
		this.table = table;
		this.page = page;
		this.owner = owner;
	}

	/** The sort keys: the rank, the only order the rows take. */
	public List sortKeys()
	{
		List keys = new ArrayList();
		keys.add("rank");
		return keys;
	}

	public void sortRows()
	{
		List rows = table.getRows();
		java.util.Collections.sort(rows, new scanner.sidecar.InstrumentRankComparator());
		table.setRows(rows);
	}

	GridCellPanel getPage()
	{
		return page;
	}
}
