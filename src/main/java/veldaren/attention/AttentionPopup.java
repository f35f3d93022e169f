package veldaren.attention;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JWindow;
import javax.swing.Timer;

import feature.selector.menu.MenuListener;
import feature.selector.menu.PopupLocation;

/**
 * Draws attention to a component: an outlined window that moves from a start rectangle to its
 * target over a number of frames (interpolate), then hides (onHidden). The listener's onOK runs
 * when the popup is done.
 */
public class AttentionPopup {
	private static final int FRAME_COUNT = 12;
	private static final int FRAME_DELAY = 25;

	private final Window frame;
	private final Component targetComponent;
	private final Rectangle startBounds;
	private final PopupLocation location;
	private final JWindow window;
	private Color highlightColor = Color.BLACK;
	private MenuListener listener = new MenuListener();
	private Timer timer;
	private int frameIndex;
	private boolean destroyed;

	public AttentionPopup(Window frame, Component targetComponent, Rectangle startBounds, PopupLocation location) {
		this.frame = frame;
		this.targetComponent = targetComponent;
		this.startBounds = new Rectangle(startBounds);
		this.location = location;
		this.window = new JWindow(frame);
		this.window.setFocusableWindowState(false);
		this.window.setContentPane(new Outline());
	}

	public Window getFrame() {
		return frame;
	}

	public Component getTargetComponent() {
		return targetComponent;
	}

	public Rectangle getStartBounds() {
		return startBounds;
	}

	public PopupLocation getLocation() {
		return location;
	}

	public MenuListener getListener() {
		return listener;
	}

	public void setListener(MenuListener listener) {
		this.listener = listener;
	}

	public Window getWindow() {
		return window;
	}

	public boolean isDestroyed() {
		return destroyed;
	}

	public boolean isActive() {
		return !destroyed && window.isVisible();
	}

	/**
	 * An inactive popup is hidden but kept, so it can be started again.
	 */
	public void setActive(boolean active) {
		if (destroyed) {
			return;
		}
		window.setVisible(active);
	}

	public void setHighlightColor(Color color) {
		this.highlightColor = color;
		window.repaint();
	}

	public Color getHighlightColor() {
		return highlightColor;
	}

	public void setAnimatedBounds(Rectangle bounds) {
		window.setBounds(bounds);
	}

	/**
	 * Shows the popup at the start bounds and runs the frames; a destroyed popup does not start.
	 */
	public void start() {
		if (destroyed) {
			return;
		}
		stopTimer();
		frameIndex = 0;
		setAnimatedBounds(startBounds);
		window.setVisible(true);
		timer = new Timer(FRAME_DELAY, e -> step());
		timer.start();
	}

	private void step() {
		frameIndex++;
		interpolate(Math.min(1.0, frameIndex / (double) FRAME_COUNT));
		if (frameIndex >= FRAME_COUNT) {
			stopTimer();
			onHidden();
		}
	}

	private void stopTimer() {
		if (timer != null) {
			timer.stop();
			timer = null;
		}
	}

	/**
	 * Progress p runs from 0 (start bounds) to 1.
	 */
	protected void interpolate(double p) {
	}

	/**
	 * The animation has run its frames: the popup closes and tells its listener.
	 */
	protected void onHidden() {
		destroy();
		listener.onOK();
	}

	public void destroy() {
		if (destroyed) {
			return;
		}
		destroyed = true;
		stopTimer();
		window.setVisible(false);
		window.dispose();
	}

	private class Outline extends JComponent {
		@Override
		protected void paintComponent(Graphics g) {
			Graphics2D g2 = (Graphics2D) g;
			g2.setColor(highlightColor);
			g2.setStroke(new BasicStroke(3f));
			g2.drawRect(1, 1, getWidth() - 3, getHeight() - 3);
		}
	}
}
