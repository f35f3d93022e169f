package jclient;

import java.awt.Rectangle;

/**
 * A window whose bounds may be moved step by step, so it glides to a new place.
 */
public interface AnimatedWindow {

	Rectangle getBounds();

	void setBounds(Rectangle bounds);
}
