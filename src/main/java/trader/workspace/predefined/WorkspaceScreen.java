package trader.workspace.predefined;

import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;

/**
 * The screens of the workspace, and where windows of a predefined layout go on them.
 */
public class WorkspaceScreen {

	private static final WorkspaceScreen INSTANCE = new WorkspaceScreen();

	/** The display the workspace shows on: this screen set. */
	public WorkspaceScreen getDisplay() {
		return this;
	}

	/** The bounds a window may take on the screens; null where no screen is known (headless). */
	public Rectangle getScreenBounds() {
		if (java.awt.GraphicsEnvironment.isHeadless()) {
			return null;
		}
		return java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
	}

	public static WorkspaceScreen getInstance() {
		return INSTANCE;
	}

	/**
	 * Moves the window onto the usable area of its screen (inside task bars), shrinking it when it
	 * is larger than that area.
	 */
	public static void place(Window window) {
		if (GraphicsEnvironment.isHeadless()) {
			return;
		}
		GraphicsConfiguration gc = window.getGraphicsConfiguration();
		if (gc == null) {
			gc = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration();
		}
		Rectangle usable = gc.getBounds();
		Insets insets = Toolkit.getDefaultToolkit().getScreenInsets(gc);
		usable.x += insets.left;
		usable.y += insets.top;
		usable.width -= insets.left + insets.right;
		usable.height -= insets.top + insets.bottom;

		Rectangle r = window.getBounds();
		r.width = Math.min(r.width, usable.width);
		r.height = Math.min(r.height, usable.height);
		r.x = Math.max(usable.x, Math.min(r.x, usable.x + usable.width - r.width));
		r.y = Math.max(usable.y, Math.min(r.y, usable.y + usable.height - r.height));
		window.setBounds(r);
	}

	/** No second screen. */
	public static final Screen NONE = new Screen(new Rectangle(), new Insets(0, 0, 0, 0));

	private static Screen[] screens() {
		if (GraphicsEnvironment.isHeadless()) {
			return new Screen[] { new Screen(new Rectangle(0, 0, 1024, 768), new Insets(0, 0, 0, 0)) };
		}
		java.awt.GraphicsDevice[] devices = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
		Screen[] result = new Screen[devices.length];
		for (int i = 0; i < devices.length; i++) {
			GraphicsConfiguration gc = devices[i].getDefaultConfiguration();
			result[i] = new Screen(gc.getBounds(), Toolkit.getDefaultToolkit().getScreenInsets(gc));
		}
		return result;
	}

	/** The screen holding most of r, or the primary one. */
	public Screen screenFor(Rectangle r) {
		Screen[] all = screens();
		Screen best = all[0];
		long most = -1;
		for (Screen s : all) {
			Rectangle in = s.getBounds().intersection(r);
			long area = in.isEmpty() ? 0 : (long) in.width * in.height;
			if (area > most) {
				most = area;
				best = s;
			}
		}
		return best;
	}

	/** The screen holding most of r (a sidecar's anchor), or the primary one. */
	public Screen getScreenAt(Rectangle r) {
		return screenFor(r);
	}

	public Screen getScreen(Rectangle r) {
		return screenFor(r);
	}

	public Screen getPrimary() {
		return screens()[0];
	}

	public Screen getSecondary() {
		Screen[] all = screens();
		return all.length > 1 ? all[1] : NONE;
	}
}
