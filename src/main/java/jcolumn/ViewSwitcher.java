package jcolumn;

import jtable.basic.FocusTarget;

public class ViewSwitcher {

	public static void applyCompressedView(FocusTarget p0, Object p1, boolean p2) {
	}

	public static void applyExpandedView(FocusTarget p0, Object p1, boolean p2) {
	}

	public static void applySwitchedView(FocusTarget p0, Object p1, boolean p2) {
	}
}
