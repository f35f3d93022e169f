package trader.workspace.predefined;

import java.awt.Insets;
import java.awt.Rectangle;

/**
 * One screen of the workspace: its bounds and the insets taken by task bars.
 */
public class Screen {
	private final Rectangle bounds;
	private final Insets insets;

	public Screen(Rectangle bounds, Insets insets) {
		this.bounds = bounds;
		this.insets = insets;
	}

	/** The bounds less the insets (task bars and docks). */
	public Rectangle getUsableBounds() {
		Rectangle b = getBounds();
		Insets i = getInsets();
		return new Rectangle(b.x + i.left, b.y + i.top, b.width - i.left - i.right, b.height - i.top - i.bottom);
	}

	public Rectangle getBounds() {
		return new Rectangle(bounds);
	}

	public Insets getInsets() {
		return (Insets) insets.clone();
	}
}
