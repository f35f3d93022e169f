package feature.desktop;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import javax.swing.border.Border;

public class FrameBorder implements Border {

	public FrameBorder() {
	}

	public FrameBorder(DragFriendlyInternalFrame p0) {
	}

	public Insets getBorderInsets(Component p0) {
		return new Insets(2, 2, 2, 2);
	}

	public boolean isBorderOpaque() {
		return false;
	}

	public void paintBorder(Component p0, Graphics p1, int p2, int p3, int p4, int p5) {
	}
}
