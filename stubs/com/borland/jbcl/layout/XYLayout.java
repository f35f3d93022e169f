// Stand-in for Borland's absolute layout library (not served by any registry): places each component at
// the x, y, width and height of its XYConstraints; a width or height of 0 or less means the preferred size.
package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.Map;

public class XYLayout implements LayoutManager2 {
	private final Map<Component, XYConstraints> m_constraints = new HashMap<>();

	public void addLayoutComponent(Component comp, Object constraints) {
		if (constraints instanceof XYConstraints) {
			m_constraints.put(comp, (XYConstraints) constraints);
		}
	}

	public void addLayoutComponent(String name, Component comp) {
	}

	public void removeLayoutComponent(Component comp) {
		m_constraints.remove(comp);
	}

	public void layoutContainer(Container parent) {
		Insets insets = parent.getInsets();
		for (Component comp : parent.getComponents()) {
			if (comp.isVisible()) {
				Dimension d = size(comp);
				XYConstraints c = constraints(comp);
				comp.setBounds(insets.left + c.x, insets.top + c.y, d.width, d.height);
			}
		}
	}

	public Dimension preferredLayoutSize(Container parent) {
		Insets insets = parent.getInsets();
		int w = 0;
		int h = 0;
		for (Component comp : parent.getComponents()) {
			if (comp.isVisible()) {
				Dimension d = size(comp);
				XYConstraints c = constraints(comp);
				w = Math.max(w, c.x + d.width);
				h = Math.max(h, c.y + d.height);
			}
		}
		return new Dimension(insets.left + w + insets.right, insets.top + h + insets.bottom);
	}

	public Dimension minimumLayoutSize(Container parent) {
		return preferredLayoutSize(parent);
	}

	public Dimension maximumLayoutSize(Container target) {
		return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
	}

	public float getLayoutAlignmentX(Container target) {
		return 0.5f;
	}

	public float getLayoutAlignmentY(Container target) {
		return 0.5f;
	}

	public void invalidateLayout(Container target) {
	}

	private XYConstraints constraints(Component comp) {
		XYConstraints c = m_constraints.get(comp);
		return c != null ? c : new XYConstraints(0, 0, 0, 0);
	}

	private Dimension size(Component comp) {
		XYConstraints c = constraints(comp);
		Dimension pref = comp.getPreferredSize();
		return new Dimension(c.width > 0 ? c.width : pref.width, c.height > 0 ? c.height : pref.height);
	}
}
