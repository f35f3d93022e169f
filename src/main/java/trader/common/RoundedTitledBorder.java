package trader.common;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import veldaren.plaf.BorderStyle;
import veldaren.plaf.PlafColors;

/** A rounded line in the palette's border colour with the title, if any, on it. */
public class RoundedTitledBorder implements Border {

	private final TitledBorder border;

	public RoundedTitledBorder() {
		this(null);
	}

	public RoundedTitledBorder(String p0) {
		this(p0, BorderStyle.STANDARD);
	}

	public RoundedTitledBorder(String p0, BorderStyle p1) {
		border = new TitledBorder(new LineBorder(PlafColors.BORDER, 1, true), p0 == null ? "" : p0);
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
