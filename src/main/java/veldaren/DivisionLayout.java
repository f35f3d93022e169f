package veldaren;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;

public class DivisionLayout implements LayoutManager {

	public DivisionLayout() {
	}

	public DivisionLayout(int p0) {
	}

	public void addLayoutComponent(String p0, Component p1) {
	}

	public void layoutContainer(Container p0) {
	}

	public Dimension minimumLayoutSize(Container p0) {
		return null;
	}

	public Dimension preferredLayoutSize(Container p0) {
		return null;
	}

	public void removeLayoutComponent(Component p0) {
	}
}
