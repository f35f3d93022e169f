package veldaren;

import java.awt.LayoutManager;

public class DivisionLayout implements LayoutManager {

	public DivisionLayout() {
	}

	public DivisionLayout(int p0) {
	}
}
