package jtable.layout;

import jcolumn.Layout;

public interface LayoutCallback {

	void onLayout(Layout p0);
}
