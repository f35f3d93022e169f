package veldaren;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

import feature.inline.InlineContainer;

/**
 * Stacks the components of an inline container from the top, each over the full width at its
 * preferred height. In a collapsible container a hidden component takes no room; otherwise it keeps
 * its place.
 */
public class InlineLayout implements LayoutManager {

	public void addLayoutComponent(String name, Component comp) {
	}

	public void removeLayoutComponent(Component comp) {
	}

	private static boolean takesRoom(Container parent, Component c) {
		boolean collapsible = parent instanceof InlineContainer && ((InlineContainer) parent).isCollapsible();
		return c.isVisible() || !collapsible;
	}

	public Dimension preferredLayoutSize(Container parent) {
		Insets in = parent.getInsets();
		int w = 0;
		int h = 0;
		for (Component c : parent.getComponents()) {
			if (takesRoom(parent, c)) {
				Dimension d = c.getPreferredSize();
				w = Math.max(w, d.width);
				h += d.height;
			}
		}
		return new Dimension(w + in.left + in.right, h + in.top + in.bottom);
	}

	public Dimension minimumLayoutSize(Container parent) {
		return preferredLayoutSize(parent);
	}

	public void layoutContainer(Container parent) {
		Insets in = parent.getInsets();
		int width = parent.getWidth() - in.left - in.right;
		int y = in.top;
		for (Component c : parent.getComponents()) {
			if (takesRoom(parent, c)) {
				int h = c.getPreferredSize().height;
				c.setBounds(in.left, y, width, h);
				y += h;
			}
		}
	}
}
