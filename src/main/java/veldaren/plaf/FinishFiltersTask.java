package veldaren.plaf;

import javax.swing.UIDefaults;

public class FinishFiltersTask {

	public void addCustomEntries(UIDefaults p0) {
	}
}
