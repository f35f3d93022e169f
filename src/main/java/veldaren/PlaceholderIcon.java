package veldaren;

import java.awt.Component;
import java.awt.Graphics;
import javax.swing.Icon;

public class PlaceholderIcon implements Icon {

	public PlaceholderIcon() {
	}

	public PlaceholderIcon(PlaceholderImage p0) {
	}

	public int getIconHeight() {
		return 0;
	}

	public int getIconWidth() {
		return 0;
	}

	public void paintIcon(Component p0, Graphics p1, int p2, int p3) {
	}
}
