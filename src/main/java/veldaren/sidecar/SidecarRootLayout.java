/*
 * Lays out the sidecar root pane once the base layout has run. The title bar gets a 30-pixel strip
 * 3 pixels inside the window edge. The content area sits below it at y=37. On a right-side
 * sidecar, both move right by the placement gap, leaving room for the pointer. The content height
 * is the content pane's preferred height, capped by the room left in the window.
 */
package veldaren.sidecar;

import java.awt.Container;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JRootPane;

class SidecarRootLayout extends SidecarRootPane.BaseLayout
{

	@Override
	public Dimension preferredLayoutSize(Container parent)
	{
		return super.preferredLayoutSize(parent);
	}

	@Override
	public void layoutContainer(Container parent)
	{
		super.layoutContainer(parent);

		if (!SidecarWindow.suppressed && SidecarRootPane.getTitleBarOf(frame) != null)
		{
			int gap = SidecarRootPane.getOwnerWindow(frame).getPlacement().getGap();
			// The title-bar width always loses 3 pixels per side plus the gap. Example: a window
			// 300 wide with a gap of 10 on the right side gives x=13 and width 284.
			int x = (SidecarRootPane.getOwnerWindow(frame).getSideLocation() == SidecarSideLocation.RIGHT)
					? 3 + gap
					: 3;
			int y = 3;
			int width = SidecarRootPane.getOwnerWindow(frame).getWidth() - 6 - gap;
			int height = 30;
			SidecarRootPane.getTitleBarOf(frame).setBounds(x, y, width, height);
		}

		// The content area reserves the gap only when the display mode shows a pointer. Example:
		// width 300, gap 10, pointer shown, right side gives x=17 and width 276.
		int showingPointerWidth = SidecarRootPane.getOwnerWindow(frame).getDisplayMode().displaySidecarPointer()
				? (SidecarWindow.suppressed ? 1 : SidecarRootPane.getOwnerWindow(frame).getPlacement().getGap())
				: 0;
		if (SidecarRootPane.getRootContentPane(frame) != null)
		{
			int x = (!SidecarWindow.suppressed
					&& SidecarRootPane.getOwnerWindow(frame).getSideLocation() == SidecarSideLocation.RIGHT)
					? 7 + showingPointerWidth
					: 7;
			int y = 37;

			int width = SidecarRootPane.getOwnerWindow(frame).getWidth() - 14 - showingPointerWidth;
			int height = this.computeSidecarHeight();

			SidecarRootPane.getRootContentPaneAlt(frame).setBounds(x, y, width, height);

			SidecarRootPane.getRootContentPaneThird(frame).setPreferredSize(
					SidecarRootPane.getRootContentPaneSecond(frame).getSize());
		}
	}

	private int computeSidecarHeight()
	{
		Boolean packAnimationRunning = (Boolean) ((JComponent) this.frame.getContentPane())
				.getClientProperty("PACK_ANIMATION_RUNNING");
		int height;
		if (SidecarWindow.suppressed)
		{
			height = (packAnimationRunning != null && packAnimationRunning.booleanValue()) ? 1 : 0;
		} else
		{
			// The preferred size is only reset while no pack animation is running.
			if (packAnimationRunning == null || !packAnimationRunning.booleanValue())
			{
				// Setting the preferred size to null makes the content pane compute it from its
				// layout again; while a pack animation runs, the current value is kept.
				this.frame.getContentPane().setPreferredSize(null);
			}
			height = this.frame.getContentPane().getPreferredSize().height;
		}
		// The cap is the window height minus 47 (6+30+7+4), and the result is then raised to at
		// least SidecarRootPane.getPreferredWidth(). Example: window height 400 gives a cap of
		// 353, so a preferred height of 500 becomes 353 and 120 stays 120, provided that minimum
		// is lower.
		return Math.max(Math.min(
				height,
				SidecarRootPane.getOwnerWindow(frame).getHeight()
						- 6
						- 30
						- 7
						- 4
		), SidecarRootPane.getPreferredWidth());
	}

	final SidecarRootPane frame;

	SidecarRootLayout(SidecarRootPane frame)
	{
		// frame.super() makes the given root pane the enclosing instance of this inner-class
		// subclass.
		frame.super();
		this.frame = frame;
	}
}
