package trader.common;

import javax.swing.JComponent;

public class HeightFillerListener {

	public HeightFillerListener() {
	}

	public HeightFillerListener(Filler p0, JComponent p1, int p2) {
	}

	public static class Filler {
	}
}
