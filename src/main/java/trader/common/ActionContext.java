package trader.common;

import java.awt.Image;

import javax.swing.Icon;
import javax.swing.UIManager;

/**
 * The images of an action or window: its icon and the frame image.
 */
public interface ActionContext {

	Image getImage();

	Icon getIcon();

	default Icon icon() {
		return getIcon();
	}

	/** The icon greyed out, as the look and feel shows a disabled one. */
	default Icon disabledIcon() {
		Icon icon = getIcon();
		Icon disabled = icon == null ? null : UIManager.getLookAndFeel().getDisabledIcon(null, icon);
		return disabled != null ? disabled : icon;
	}

	default Icon getRolloverIcon() {
		return getIcon();
	}

	default Icon getPressedIcon() {
		return getIcon();
	}

	/** A larger image of the same icon for high resolution screens, or null. */
	default ActionContext getHighResVariant() {
		return null;
	}
}
