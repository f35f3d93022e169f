package jcolumn;

import java.util.Comparator;

import jclient.ClientApplication;

import jcolumn.sort.ColumnSorter;

/**
 * A column of the scanner and customer monitor pages: header, tooltip and width set by the
 * column itself, a sort order of its own.
 */
public class MarketScannerColumn extends TickerColumn {
	protected String m_title;
	protected int m_width;

	public MarketScannerColumn(int id, int tickType) {
		super(id, tickType, ColumnNode.DEFAULT);
	}

	public void setHeader(String header) {
		m_title = header;
		m_headerText = header;
		setTitle(header);
	}

	public void setWidth(int width) {
		m_width = width;
		super.setWidth(width);
	}

	public int getWidth() {
		return m_width;
	}

	/** The order rows sort in under the sorter, or null for the table's own. */
	public Comparator getComparator(ColumnSorter sorter) {
		return null;
	}

	/** The application the column was set up for. */
	protected ClientApplication client() {
		return getApplication();
	}
}
