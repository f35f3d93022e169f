package trader.common;

import javax.swing.Icon;

/**
 * Icons of the navigation menus, read from the icons folder by name.
 */
public enum IconType {
	NAVIGATE_TOP("navigate_top"),
	NAVIGATE_BOTTOM("navigate_bottom"),
	NAVIGATE_UP("navigate_up"),
	NAVIGATE_DOWN("navigate_down");

	private final ActionContext image;

	IconType(String name) {
		image = Icons.named(name);
	}

	public Icon getIcon() {
		return image.getIcon();
	}
}
