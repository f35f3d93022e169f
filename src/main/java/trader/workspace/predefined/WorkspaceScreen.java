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
}
