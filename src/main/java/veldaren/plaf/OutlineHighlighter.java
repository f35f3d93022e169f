package veldaren.plaf;

import java.awt.Color;
import java.awt.Rectangle;

public class OutlineHighlighter {

	public OutlineHighlighter() {
	}

	public OutlineHighlighter(Color p0, int p1) {
	}

	private boolean enabledState;

	public boolean isEnabledState() {
		return enabledState;
	}

	public void onBoundsChanged(Rectangle p0) {
	}

	public void setEnabledState(boolean p0) {
		enabledState = p0;
	}
}
