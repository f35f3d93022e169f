package jtable.row;

import jclient.GridCellPanel;

public class PageRefresher {

	/** Re-reads the page's rows into its table; no page, nothing to refresh. */
	public static void refresh(GridCellPanel p0) {
		if (p0 != null)
			p0.fireTableDataChanged();
	}
}
