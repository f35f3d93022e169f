package obtator.veldaren;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * A form of label and field pairs: the children go two a row, the labels in a column as wide as
 * the widest label, the fields filling the rest of the width.
 */
public class FormLayout implements LayoutManager {

	private final int hgap = 5;
	private final int vgap = 3;

	public void addLayoutComponent(String name, Component comp) {
	}

	public void removeLayoutComponent(Component comp) {
	}

	private int labelWidth(Container parent) {
		int w = 0;
		for (int i = 0; i < parent.getComponentCount(); i += 2) {
			w = Math.max(w, parent.getComponent(i).getPreferredSize().width);
		}
		return w;
	}

	public Dimension preferredLayoutSize(Container parent) {
		Insets in = parent.getInsets();
		int fieldWidth = 0;
		int height = 0;
		for (int i = 0; i < parent.getComponentCount(); i += 2) {
			Dimension label = parent.getComponent(i).getPreferredSize();
			Dimension field = i + 1 < parent.getComponentCount() ? parent.getComponent(i + 1).getPreferredSize() : new Dimension();
			fieldWidth = Math.max(fieldWidth, field.width);
			height += Math.max(label.height, field.height) + (i > 0 ? vgap : 0);
		}
		return new Dimension(in.left + labelWidth(parent) + hgap + fieldWidth + in.right, in.top + height + in.bottom);
	}

	public Dimension minimumLayoutSize(Container parent) {
		return preferredLayoutSize(parent);
	}

	public void layoutContainer(Container parent) {
		Insets in = parent.getInsets();
		int lw = labelWidth(parent);
		int y = in.top;
		int fieldX = in.left + lw + hgap;
		int fieldWidth = Math.max(0, parent.getWidth() - fieldX - in.right);
		for (int i = 0; i < parent.getComponentCount(); i += 2) {
			Component label = parent.getComponent(i);
			Component field = i + 1 < parent.getComponentCount() ? parent.getComponent(i + 1) : null;
			int h = Math.max(label.getPreferredSize().height, field == null ? 0 : field.getPreferredSize().height);
			label.setBounds(in.left, y, lw, h);
			if (field != null) field.setBounds(fieldX, y, fieldWidth, h);
			y += h + vgap;
		}
	}
}
