package jtable.row;

import jclient.GridCellPanel;

public class PageRefresher {

	public static void refresh(GridCellPanel p0) {
	}
}
