package feature.desktop;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import javax.swing.border.Border;

import veldaren.plaf.ThemeManager;

/** The docked frame's 2 pixel edge, in the highlight colour while the frame is highlighted. */
public class FrameBorder implements Border {

	private DragFriendlyInternalFrame frame;

	public FrameBorder() {
	}

	public FrameBorder(DragFriendlyInternalFrame p0) {
		frame = p0;
	}

	public Insets getBorderInsets(Component p0) {
		return new Insets(2, 2, 2, 2);
	}

	public boolean isBorderOpaque() {
		return false;
	}

	public void paintBorder(Component p0, Graphics p1, int p2, int p3, int p4, int p5) {
		p1.setColor(DragFriendlyInternalFrame.isHighlightedFlag(frame) ? ThemeManager.currentPalette().highlightColor() : ThemeManager.currentPalette().borderColor());
		p1.drawRect(p2, p3, p4 - 1, p5 - 1);
		p1.drawRect(p2 + 1, p3 + 1, p4 - 3, p5 - 3);
	}
}
