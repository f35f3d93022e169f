package jtable.basic;

import java.util.Set;
import trader.common.page.CompressibleView;

public interface FocusTarget extends CompressibleView {

	Set getFocusTraversalKeys(int p0);

	void prepareFocus();

	void transferFocus();

	void transferFocusBackward();
}
