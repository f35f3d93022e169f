/*
 * Paints a close button as a cross of two diagonal lines instead of the standard Metal look. The
 * lines are antialiased, 2.5 pixels wide and run between the button's top and bottom insets. Their
 * color comes from the UI defaults keys SidecarCloseButton or SidecarCloseButton.rollover.
 */
package veldaren.sidecar;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalButtonUI;

class CloseButtonUI extends MetalButtonUI
{

	/**
	 * Does not call the base update, so neither the background fill nor the label painting runs;
	 * only the cross is drawn.
	 */
	@Override
	public void update(Graphics g, JComponent c)
	{
		JButton button = (JButton) c;
		paintCloseIcon((Graphics2D) g, button);
	}

	private void paintCloseIcon(Graphics2D g, JButton button)
	{
		// With SidecarWindow.suppressed false, a rollover or pressed model selects the rollover
		// color and any other state uses the plain color.
		if (button.getModel().isRollover()
				|| (!SidecarWindow.suppressed && button.getModel().isPressed()))
		{
			g.setColor(UIManager.getColor("SidecarCloseButton.rollover"));
			if (SidecarWindow.suppressed)
			{
				g.setColor(UIManager.getColor("SidecarCloseButton"));
			}
		} else
		{
			g.setColor(UIManager.getColor("SidecarCloseButton"));
		}

		g.setStroke(new BasicStroke(2.5f));

		// The clip is one pixel wider than the button and starts one pixel below the top inset, so
		// the thick stroke is trimmed where the lines start. Example: a 16x16 button with 2-pixel
		// insets gets a 17x11 clip at y=3.
		Shape oldClip = g.getClip();
		int clipWidth = button.getWidth() + 1;
		int clipHeight = (button.getHeight() - button.getInsets().bottom
				- button.getInsets().top) - 1;
		g.setClip(0, button.getInsets().top + 1, clipWidth, clipHeight);

		// The previous antialiasing hint and clip are put back afterwards, so later painting on
		// this Graphics is unaffected.
		Object oldAA = g.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.drawLine(0, button.getInsets().top, button.getWidth(), button.getHeight() - button.getInsets().bottom);
		g.drawLine(button.getWidth(), button.getInsets().top, 0, button.getHeight() - button.getInsets().bottom);
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, oldAA);

		g.setClip(oldClip);
	}

	/**
	 * These empty overrides suppress the Metal focus rectangle and pressed fill.
	 */
	@Override
	protected void paintFocus(Graphics g, AbstractButton b, Rectangle viewRect, Rectangle textRect, Rectangle iconRect)
	{
		// NO-OP.
	}

	@Override
	protected void paintButtonPressed(Graphics g, AbstractButton b)
	{
		// NO-OP.
	}

	private CloseButtonUI(SidecarButton sidecarButton)
	{
		this.owner = sidecarButton;
	}

	CloseButtonUI(SidecarButton sidecarButton, SidecarButtonAccess access)
	{
		this(sidecarButton);
	}

	final SidecarButton owner;

}
