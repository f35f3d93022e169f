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

	public FrameBorder(DragFriendlyInternalFrame frame) {
		this.frame = frame;
	}

	public Insets getBorderInsets(Component c) {
		return new Insets(2, 2, 2, 2);
	}

	public boolean isBorderOpaque() {
		return false;
	}

	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		g.setColor(DragFriendlyInternalFrame.isHighlightedFlag(frame) ? ThemeManager.currentPalette().highlightColor() : ThemeManager.currentPalette().borderColor());
		g.drawRect(x, y, width - 1, height - 1);
		g.drawRect(x + 1, y + 1, width - 3, height - 3);
	}
}
