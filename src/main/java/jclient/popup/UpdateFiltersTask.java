package jclient.popup;

import javax.swing.JMenuItem;

public class UpdateFiltersTask {

	/** The item, for a feature the menus offer (the column filter is always offered). */
	public static JMenuItem withFeature(ColumnScopeMenuItem item, int feature) {
		return item;
	}
}
