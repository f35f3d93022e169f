package trader.common;

import javax.swing.JComponent;

public class WidthFillerListener {

	public WidthFillerListener() {
	}

	public WidthFillerListener(Filler p0, JComponent p1, int p2) {
	}

	public static class Filler {
	}
}
