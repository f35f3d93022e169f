package veldaren.plaf;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import javax.swing.BorderFactory;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * A titled etched line around a group of a panel; the alternate style has no line, only the
 * title.
 */
public class StyledTitledBorder implements Border {

	private final TitledBorder border;

	public StyledTitledBorder() {
		this("", BorderStyle.STANDARD);
	}

	public StyledTitledBorder(String p0, BorderStyle p1) {
		border = BorderFactory.createTitledBorder(p1 == BorderStyle.ALTERNATE ? BorderFactory.createEmptyBorder(2, 2, 2, 2)
				: BorderFactory.createEtchedBorder(), p0);
	}

	public Insets getBorderInsets(Component p0) {
		return border.getBorderInsets(p0);
	}

	public boolean isBorderOpaque() {
		return false;
	}

	public void paintBorder(Component p0, Graphics p1, int p2, int p3, int p4, int p5) {
		border.paintBorder(p0, p1, p2, p3, p4, p5);
	}
}
