package jtable.basic;

import java.util.Set;
import trader.common.page.CompressibleView;

public class FocusTarget extends CompressibleView {

	public Set getFocusTraversalKeys(int p0) {
		return null;
	}

	public void prepareFocus() {
	}

	public void transferFocus() {
	}

	public void transferFocusBackward() {
	}
}
