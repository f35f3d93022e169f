package veldaren;

import java.awt.Insets;

public class MarginInsets extends Insets {

	public MarginInsets() {
	}

	public MarginInsets(int p0, int p1, int p2, int p3) {
	}
}
