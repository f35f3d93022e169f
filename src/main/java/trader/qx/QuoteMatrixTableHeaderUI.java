package trader.qx;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicTableHeaderUI;

import jutils.ColorUtils;

/**
 * The header look of the dark tables: header colors and the line under the header.
 */
public class QuoteMatrixTableHeaderUI extends BasicTableHeaderUI {

	@Override
	public void installUI(JComponent c) {
		super.installUI(c);
		c.setBackground(ColorUtils.HEADER_BACKGROUND);
		c.setForeground(ColorUtils.HEADER_FOREGROUND);
	}

	@Override
	public void paint(Graphics g, JComponent c) {
		super.paint(g, c);
		g.setColor(ColorUtils.HEADER_LINE);
		g.drawLine(0, c.getHeight() - 1, c.getWidth(), c.getHeight() - 1);
	}
}
