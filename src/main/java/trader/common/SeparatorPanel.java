package trader.common;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * A horizontal line of the color across the panel, indented by the inset.
 */
public class SeparatorPanel extends JPanel {

	private final Color color;
	private final int inset;

	public SeparatorPanel(Color color, int inset) {
		this.color = color;
		this.inset = inset;
		setPreferredSize(new Dimension(10, 5));
		setMaximumSize(new Dimension(Integer.MAX_VALUE, 5));
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		g.setColor(color);
		g.drawLine(inset, getHeight() / 2, getWidth() - inset - 1, getHeight() / 2);
	}
}
