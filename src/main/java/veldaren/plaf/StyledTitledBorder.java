package veldaren.plaf;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import javax.swing.border.Border;

public class StyledTitledBorder implements Border {

	public StyledTitledBorder() {
	}

	public StyledTitledBorder(String p0, BorderStyle p1) {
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
