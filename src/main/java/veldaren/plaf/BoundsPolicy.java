package veldaren.plaf;

import java.awt.Window;

/**
 * Says which windows keep their bounds as they are instead of being fitted onto a screen.
 */
public class BoundsPolicy {
	private static final BoundsPolicy INSTANCE = new BoundsPolicy();

	public static BoundsPolicy getInstance() {
		return INSTANCE;
	}

	public boolean isExempt(Window window) {
		return window == null || !window.isDisplayable();
	}
}
