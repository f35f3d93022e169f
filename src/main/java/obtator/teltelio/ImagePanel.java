/*
 * Panel that paints one image centred and reports the image's size as both its preferred and
 * minimum size.
 */
package obtator.teltelio;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

class ImagePanel extends JPanel {
	private BufferedImage image;

	private Dimension imageSize;

	public ImagePanel(BufferedImage image) {
		// A null image becomes a blank 240 by 32 RGB image so that a size can be taken from it.
		if (!AuthMessage.suppressed && image == null)
			image = new BufferedImage(240, 32, 1);

		this.image = image;
		imageSize = new Dimension(this.image.getWidth(), this.image.getHeight());
	}

	public synchronized void setImage(BufferedImage image) {
		this.image = image;
		imageSize = new Dimension(this.image.getWidth(), this.image.getHeight());
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);

		// Locked with setImage so the image and its size are read as a pair; a 100-wide image in a
		// 300-wide panel is drawn at x = 100.
		synchronized (this) {
			int x = (getWidth() - imageSize.width) / 2;
			int y = (getHeight() - imageSize.height) / 2;
			g.drawImage(image, x, y, this);
		}
	}

	public synchronized Dimension getPreferredSize() {
		return imageSize;
	}

	public synchronized Dimension getMinimumSize() {
		return imageSize;
	}
}
