/*
 * A Metal button UI that paints the whole button itself. It draws a one-pixel grey frame around a
 * white square, a black arrow drawn by ArrowPainter, and then the standard Metal content. Pressed
 * and focus painting are suppressed.
 */
package scanner.sidecar.vehicle;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.plaf.metal.MetalButtonUI;

import veldaren.plaf.ArrowPainter;

class SquareButtonUI extends MetalButtonUI {

	/**
	 * The arrow is 12 by 6; halfSize is computed once at class load.
	 */
	private static int size = 12;
	private static int halfSize = size / 2;

	private SquareButtonUI() {
	}

	/**
	 * This replaces the default update, so the component's usual background fill does not happen.
	 */
	@Override public void update(Graphics g, JComponent c) {
		Graphics2D g2 = (Graphics2D) g;
		JButton button = (JButton) c;
		paintSquareButton(g2, button);
	}

	private void paintSquareButton(Graphics2D g, JButton button) {
		g.setPaint(Color.GRAY);
		// Grey fills the whole bounds and white then fills everything one pixel inside, leaving a
		// one-pixel grey frame.
		g.fillRect(0, 0, button.getWidth(), button.getHeight());
		g.setPaint(Color.WHITE);
		g.fillRect(1, 1, button.getWidth() - 2, button.getHeight() - 2);

		// Negation comes before the division and the result truncates toward zero. For example,
		// width 18 gives -6, and width 20 also gives -6.
		int xOffset = -button.getWidth() / 3;
		Rectangle arrowRectangle = new Rectangle(0, 0, button.getWidth(), button.getHeight());
		Dimension size = new Dimension(SquareButtonUI.size, halfSize);
		ArrowPainter.paintArrow(g, button, arrowRectangle, Color.BLACK, size, xOffset);
		paint(g, button);
	}

	@Override protected void paintButtonPressed(Graphics g, AbstractButton b) {}

	@Override protected void paintFocus(
		Graphics g,
		AbstractButton b,
		Rectangle viewRect,
		Rectangle textRect,
		Rectangle iconRect) {}
}
