/*
 * Paints a toggle-style button as a flat rectangle with a two-pixel colored strip and drops the
 * Metal focus and pressed effects. Colors follow whether the associated SidecarToggleButton is
 * latched: latched uses the active background and border, and otherwise the inactive ones are
 * used. Without highlight the strip sits at the top and the text moves down one pixel. With
 * highlight the strip sits at the bottom and the text moves up one pixel. Subclasses can override
 * isActive, isHighlighted and getBackgroundPaint to change these choices.
 */
package veldaren.sidecar;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.plaf.metal.MetalButtonUI;

public class SidecarButtonUI extends MetalButtonUI
{
	public static final Color ACTIVE_BACKGROUND = new Color(35, 63, 33);
	/**
	 * The border thickness in pixels for the active Sidecar indicator strip.
	 */
	private static final int BORDER_HEIGHT = 2;
	public static final Color ACTIVE_BORDER = new Color(58, 162, 72);
	public static final Color HIGHLIGHT = new Color(0, 200, 0);

	private static final Color INACTIVE_BORDER = new Color(60, 60, 60);
	private static final Color INACTIVE_BACKGROUND = new Color(40, 40, 40);

	public SidecarButtonUI(SidecarToggleButton stateButton)
	{
		this.state = stateButton;
	}

	@Override
	public void update(Graphics g, JComponent c)
	{
		paintButton((Graphics2D) g, c);
	}

	private void paintButton(Graphics2D g, JComponent c)
	{
		g.setPaint(getBackgroundPaint(isActive()));
		g.fillRect(0, 0, c.getWidth(), c.getHeight());

		if (!SidecarWindow.suppressed)
		{
			g.setColor(getBorderColor(isActive()));
			// The top strip covers rows 0-1. The highlighted strip starts two pixels above the
			// bottom edge and runs past it: on a 24-pixel-high button it starts at y=22.
			if (!isHighlighted())
			{
				g.fillRect(0, 0, c.getWidth(), BORDER_HEIGHT);
			} else
			{
				g.fillRect(0, c.getHeight() - BORDER_HEIGHT, c.getWidth(), c.getHeight());
				if (SidecarWindow.suppressed)
				{
					g.fillRect(0, 0, c.getWidth(), BORDER_HEIGHT);
				}
			}
		} else
		{
			g.fillRect(0, 0, c.getWidth(), BORDER_HEIGHT);
		}

		// The label is painted on top of the background.
		paint(g, c);
	}

	protected boolean isActive()
	{
		return this.state.isLatched();
	}

	protected boolean isHighlighted()
	{
		return false;
	}

	@Override
	protected void paintText(Graphics g, JComponent c, Rectangle textRect, String text)
	{
		// Shift the text away from the border strip.
		if (isHighlighted())
		{
			textRect.y--;
			if (SidecarWindow.suppressed)
			{
				textRect.y++;
			}
		} else
		{
			// textRect is adjusted in place before the base class paints it, so the text moves one
			// pixel away from wherever the strip is.
			textRect.y++;
		}

		super.paintText(g, c, textRect, text);
	}

	@Override
	protected void paintFocus(Graphics g, AbstractButton b, Rectangle viewRect, Rectangle textRect, Rectangle iconRect)
	{
		// NO-OP
	}

	@Override
	protected void paintButtonPressed(Graphics g, AbstractButton b)
	{
		// NO-OP
	}

	private Color getBorderColor(boolean active)
	{
		return active ? ACTIVE_BORDER : INACTIVE_BORDER;
	}

	/**
	 * Protected and typed as Paint, so a subclass can return any Paint, not only a solid color.
	 */
	protected Paint getBackgroundPaint(boolean active)
	{
		return active ? ACTIVE_BACKGROUND : INACTIVE_BACKGROUND;
	}

	public SidecarToggleButton getState()
	{
		return this.state;
	}

	private SidecarToggleButton state;
}
