package jtable.layout;

import jcolumn.Layout;

public interface LayoutCallback {

	Object PopupFlags = null;

	void onLayout(Layout p0);
}
