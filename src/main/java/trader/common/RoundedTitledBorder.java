package trader.common;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import javax.swing.border.Border;
import veldaren.plaf.BorderStyle;

public class RoundedTitledBorder implements Border {

	public RoundedTitledBorder() {
	}

	public RoundedTitledBorder(String p0) {
	}

	public RoundedTitledBorder(String p0, BorderStyle p1) {
	}

	public Insets getBorderInsets(Component p0) {
		return null;
	}

	public boolean isBorderOpaque() {
		return false;
	}

	public void paintBorder(Component p0, Graphics p1, int p2, int p3, int p4, int p5) {
	}
}
