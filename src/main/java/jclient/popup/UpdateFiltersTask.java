package jclient.popup;

import javax.swing.JMenuItem;

public class UpdateFiltersTask {

	public static JMenuItem withFeature(ColumnScopeMenuItem p0, int p1) {
		return null;
	}
}
