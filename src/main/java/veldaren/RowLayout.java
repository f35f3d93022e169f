package veldaren;

import java.awt.FlowLayout;

/**
 * Lays components out in one row, left to right, centred vertically, with a gap between them.
 */
public class RowLayout extends FlowLayout {

	public RowLayout() {
		this(0);
	}

	public RowLayout(int gap) {
		super(FlowLayout.LEADING, gap, 0);
		setAlignOnBaseline(true);
	}
}
