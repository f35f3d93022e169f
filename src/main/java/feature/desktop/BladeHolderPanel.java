package feature.desktop;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import veldaren.plaf.BladePanel;

/** The top strip of a docked frame: it shows the title and is where the frame is dragged. */
public class BladeHolderPanel extends JComponent {
	private static final int HEIGHT = 20;

	public BladeHolderPanel() {
		this(new BorderLayout());
	}

	public BladeHolderPanel(BorderLayout layout) {
		setLayout(layout);
		setOpaque(true);
	}

	public void add(BladePanel panel, String constraint) {
		super.add(panel, constraint);
		revalidate();
		repaint();
	}

	public Dimension getPreferredSize() {
		Dimension size = super.getPreferredSize();
		return new Dimension(size.width, Math.max(size.height, HEIGHT));
	}

	protected void paintComponent(Graphics g) {
		g.setColor(UIManager.getColor("InternalFrame.activeTitleBackground"));
		g.fillRect(0, 0, getWidth(), getHeight());
		JInternalFrame frame = (JInternalFrame) SwingUtilities.getAncestorOfClass(JInternalFrame.class, this);
		if (frame != null && frame.getTitle() != null) {
			g.setColor(UIManager.getColor("InternalFrame.activeTitleForeground"));
			g.drawString(frame.getTitle(), 6, getHeight() - 6);
		}
	}
}
