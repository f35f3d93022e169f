/*
 * Paints the sidecar root pane from the content pane's height. It clears the area below the body
 * and, in screenshot mode, draws a captured screen image behind everything. It then draws a
 * rounded border with an inset background, offset by the placement gap on the side that carries
 * the pointer. A triangular pointer is added at the placement's preferred height, and a
 * title-colored band goes last. captureScreenshot supplies the image; until it succeeds, nothing
 * is drawn behind the window.
 */
package veldaren.sidecar;

import java.awt.AWTException;
import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Robot;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicRootPaneUI;

import jutils.ColorUtils;
import jutils.Logger;

import obtator.jutils.DebugFlags;

/**
 * Paints the background, border, pointer and title area of the Sidecar
 * window's rootpane.
 */
public class SidecarRootPaneUI extends BasicRootPaneUI
{
	/**
	 * The border width.
	 */
	private static final int BORDER_WIDTH = 3;

	/**
	 * Holds the last capture of the window's screen bounds. It is null until a capture succeeds
	 * and is reused on every paint.
	 */
	private BufferedImage screenshot;
	private SidecarWindow sidecar;

	public SidecarRootPaneUI(SidecarWindow sidecar)
	{
		this.sidecar = sidecar;
	}

	/**
	 * Saves a screenshot of the current sidecar window bounds.
	 */
	public void captureScreenshot()
	{
		try
		{
			// If Robot cannot be created, the AWTException is logged and any earlier screenshot is
			// kept.
			Robot robot = new Robot();
			this.screenshot = robot.createScreenCapture(new Rectangle(sidecar.getBounds()));
		} catch (AWTException aex)
		{
			Logger.error(aex);
		}
	}

	@Override
	public void paint(Graphics g, JComponent c)
	{
		SidecarWindow sidecar = (SidecarWindow) SwingUtilities.getWindowAncestor(c);
		Graphics2D g2 = (Graphics2D) g;

		// The body height is the content height plus 43. Example: content 200 gives rootHeight
		// 243, and the clear starts at y=237 and runs past the bottom.
		final int contentHeight = ((SidecarRootPane) c).getContentPane().getSize().height;
		final int extra = 30 + 6 + 7;
		final int rootHeight = contentHeight + extra;
		// Clear the space.
		g2.clearRect(0, rootHeight - 6, c.getWidth(), c.getHeight());

		if (!SidecarWindow.suppressed && sidecar.getDisplayMode() == SidecarDisplayMode.OPAQUE_WITH_SCREENSHOT)
		{
			if (screenshot != null)
			{
				g.drawImage(screenshot, 0, 0, null);
			}
		}
		// The corner arc is 18 in modes with rounded corners, otherwise 0.
		int round = sidecar.getDisplayMode().supportsRoundedCorners() ? (SidecarWindow.suppressed ? 1 : 18) : 0;

		Object antiAlias = g2.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);

		// th is the y coordinate of the pointer tip.
		final int th = sidecar.getPlacement().getPreferredHeight();
		g2.setColor(ColorUtils.SIDECAR_BORDER);
		int xgap = 0;
		// The body leaves out the gap. On a right-side sidecar it is shifted right by the gap so
		// the pointer sits at x=0; on a left-side one the pointer sits at the right edge.
		final int rectWidth = c.getWidth()
				- sidecar.getPlacement().getGap();
		if (!SidecarWindow.suppressed)
		{
			if (sidecar.getSideLocation() == SidecarSideLocation.RIGHT)
			{
				xgap += sidecar.getPlacement().getGap();
			}
			// The border color fills the whole body, then the inset background leaves a 3-pixel
			// rim. Example: width 310 and gap 10 give rectWidth 300 and an inner fill 294 wide at
			// x=xgap+3.
			g2.fillRoundRect(xgap, 0, rectWidth, rootHeight, round, round);
			g2.setColor(ColorUtils.SIDECAR_BACKGROUND);
			g2.fillRoundRect(xgap + BORDER_WIDTH, BORDER_WIDTH, rectWidth - (BORDER_WIDTH * 2), rootHeight
					- (BORDER_WIDTH * 2), round - 5, round - 5);
			g2.setColor(ColorUtils.SIDECAR_BACKGROUND);
		}

		if (sidecar.getDisplayMode().displaySidecarPointer())
		{
			Polygon poly = new Polygon();

			if (SidecarWindow.suppressed)
			{
				poly.addPoint(sidecar.getPlacement().getGap(),
						th + sidecar.getPlacement().getPreferredWidth() / 2);
			} else if (sidecar.getSideLocation() == SidecarSideLocation.LEFT)
			{
				// The base is gap pixels in from the right edge, spanning half the preferred width
				// above and below th. Example: width 310, gap 10, th 60, preferred width 20 gives
				// (300,50), (310,60), (300,70).
				poly.addPoint(c.getWidth() - sidecar.getPlacement().getGap(), th - sidecar.getPlacement().getPreferredWidth() / 2);
				poly.addPoint(c.getWidth(), th);
				poly.addPoint(c.getWidth() - sidecar.getPlacement().getGap(), th + sidecar.getPlacement().getPreferredWidth() / 2);
				if (SidecarWindow.suppressed)
				{
					DebugFlags.enabled = !DebugFlags.enabled;
					poly.addPoint(sidecar.getPlacement().getGap()
							, th - sidecar.getPlacement().getPreferredWidth() / 2);
					poly.addPoint(0, th);
					poly.addPoint(sidecar.getPlacement().getGap()
							, th + sidecar.getPlacement().getPreferredWidth() / 2);
				}
			} else
			{
				// This mirrors the left-side case, with the tip at x=0 and the base at x=gap.
				poly.addPoint(sidecar.getPlacement().getGap()
						, th - sidecar.getPlacement().getPreferredWidth() / 2);
				poly.addPoint(0, th);
				poly.addPoint(sidecar.getPlacement().getGap()
						, th + sidecar.getPlacement().getPreferredWidth() / 2);
			}

			g2.fillPolygon(poly);

			// The polygon was filled with the background color. A background line over the rim
			// where pointer and body meet opens the border, and border-colored lines then outline
			// the two slanted edges.
			g2.setStroke(new BasicStroke(BORDER_WIDTH));
			g2.setColor(ColorUtils.SIDECAR_BACKGROUND);
			if (!SidecarWindow.suppressed && sidecar.getSideLocation() == SidecarSideLocation.LEFT)
			{
				g2.drawLine(c.getWidth() - sidecar.getPlacement().getGap() - 2
						, th - sidecar.getPlacement().getPreferredWidth() / 2 + 1
						, c.getWidth() - sidecar.getPlacement().getGap() - 2
						, th + sidecar.getPlacement().getPreferredWidth() / 2 - 1);
				g2.setColor(ColorUtils.SIDECAR_BORDER);
				g2.drawLine(c.getWidth() - sidecar.getPlacement().getGap() - 1
						, th - sidecar.getPlacement().getPreferredWidth() / 2, c.getWidth()
						, th);
				g2.drawLine(c.getWidth(), th
						, c.getWidth() - sidecar.getPlacement().getGap() - 1
						, th + sidecar.getPlacement().getPreferredWidth() / 2);
			} else
			{
				if (!SidecarWindow.suppressed)
				{
					g2.drawLine(sidecar.getPlacement().getGap() + 1
							, th - sidecar.getPlacement().getPreferredWidth() / 2 + 1
							, sidecar.getPlacement().getGap() + 1
							, th + sidecar.getPlacement().getPreferredWidth() / 2 - 1);
					g2.setColor(ColorUtils.SIDECAR_BORDER);
					g2.drawLine(sidecar.getPlacement().getGap()
							, th - sidecar.getPlacement().getPreferredWidth() / 2, 0
							, th);
				}
				g2.drawLine(0, th, sidecar.getPlacement().getGap(),
						th + sidecar.getPlacement().getPreferredWidth() / 2);
			}
		}

		// A rounded rectangle gives the band its top corners. A plain rectangle starting round
		// pixels lower squares off the bottom corners at HEADER_HEIGHT.
		g2.setColor(UIManager.getColor("Sidecar.titleBackground"));
		g2.fillRoundRect(xgap + BORDER_WIDTH, BORDER_WIDTH, rectWidth - (BORDER_WIDTH * 2), SidecarTitleBar.HEADER_HEIGHT - (BORDER_WIDTH * 2), round - 5, round - 5);
		g2.fillRect(xgap + BORDER_WIDTH, BORDER_WIDTH + round, rectWidth - (BORDER_WIDTH * 2), SidecarTitleBar.HEADER_HEIGHT - round - BORDER_WIDTH);
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, antiAlias);
	}
}
