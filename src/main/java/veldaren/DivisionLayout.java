package veldaren;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays the components side by side, each in an equal division of the width: one division a
 * component, and at least the minimum number of divisions.
 */
public class DivisionLayout implements LayoutManager {

	private final int minimumDivisions;

	public DivisionLayout() {
		this(1);
	}

	public DivisionLayout(int p0) {
		minimumDivisions = p0;
	}

	public void addLayoutComponent(String p0, Component p1) {
	}

	public void layoutContainer(Container p0) {
		Insets in = p0.getInsets();
		int width = (p0.getWidth() - in.left - in.right) / divisions(p0);
		for (int i = 0; i < p0.getComponentCount(); i++) {
			p0.getComponent(i).setBounds(in.left + i * width, in.top, width, p0.getHeight() - in.top - in.bottom);
		}
	}

	public Dimension minimumLayoutSize(Container p0) {
		return size(p0, false);
	}

	public Dimension preferredLayoutSize(Container p0) {
		return size(p0, true);
	}

	public void removeLayoutComponent(Component p0) {
	}

	private int divisions(Container c) {
		return Math.max(1, Math.max(minimumDivisions, c.getComponentCount()));
	}

	/** The widest component's width in every division, the tallest component's height. */
	private Dimension size(Container c, boolean preferred) {
		int width = 0;
		int height = 0;
		for (Component comp : c.getComponents()) {
			Dimension d = preferred ? comp.getPreferredSize() : comp.getMinimumSize();
			width = Math.max(width, d.width);
			height = Math.max(height, d.height);
		}
		Insets in = c.getInsets();
		return new Dimension(width * divisions(c) + in.left + in.right, height + in.top + in.bottom);
	}
}
