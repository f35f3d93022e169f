package veldaren;

import java.awt.Insets;

public class MarginInsets extends Insets {

	public MarginInsets(int p0, int p1, int p2, int p3) {
		super(p0, p1, p2, p3);
	}
}
