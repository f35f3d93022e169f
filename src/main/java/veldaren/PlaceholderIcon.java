package veldaren;

import java.awt.Component;
import java.awt.Graphics;
import javax.swing.Icon;

/** The blank icon of a placeholder image, of the image's size. */
public class PlaceholderIcon implements Icon {

	private final PlaceholderImage image;

	public PlaceholderIcon() {
		this(null);
	}

	public PlaceholderIcon(PlaceholderImage p0) {
		image = p0;
	}

	public int getIconHeight() {
		return image == null ? 0 : PlaceholderImage.getHeightOf(image);
	}

	public int getIconWidth() {
		return image == null ? 0 : PlaceholderImage.getWidthOf(image);
	}

	/** The image is blank: nothing to paint. */
	public void paintIcon(Component p0, Graphics p1, int p2, int p3) {
	}
}
