package jtable.layout;

import jcolumn.Layout;

public interface LayoutListener {

	void onLayoutChanged(Layout layout);
}
