package trader.common;

import java.awt.Color;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.UIManager;

/**
 * The icons of the program. Each loads /icons/NAME.png from the class path; a missing image
 * gives a blank one of 16 by 16 pixels.
 */
public class Icons {

	public static final ActionContext ACTION_ICON = named("action");
	public static final ActionContext ACTION_ICON_DARK = named("action_dark");
	public static final ActionContext CHECK_MARK = named("check_mark");
	public static final ActionContext CLOSE = named("close");
	public static final ActionContext COLLAPSED = named("collapsed");
	public static final ActionContext CONFIGURE = named("configure");
	public static final ActionContext CONFIG_CUSTOM = named("config_custom");
	public static final ActionContext CONFIG_DARK = named("config_dark");
	public static final ActionContext CONFIG_DEFAULT = named("config_default");
	public static final ActionContext DEFAULT_ICON = named("default");
	public static final ActionContext DELETE = named("delete");
	public static final ActionContext EXPANDED = named("expanded");
	public static final ActionContext HEADER_MENU = named("header_menu");
	public static final ActionContext JUMP_TO_DATE = named("jump_to_date");
	public static final ActionContext LEADING_ARROW = named("leading_arrow");
	public static final ActionContext LINE_ARROW = named("line_arrow");
	public static final ActionContext MARKET_VALUE = named("market_value");
	public static final ActionContext MODIFIED_MARK = named("modified_mark");
	public static final ActionContext NEXT_DAY = named("next_day");
	public static final ActionContext OK = named("ok");
	public static final ActionContext OPEN_ACTION = named("open");
	public static final ActionContext PREVIEW = named("preview");
	public static final ActionContext SELECTED = named("selected");
	public static final ActionContext SELECTOR_BUTTON = named("selector_button");
	public static final ActionContext SOLID_ARROW = named("solid_arrow");
	public static final ActionContext STOP = named("stop");
	public static final ActionContext TARGET = named("target");
	public static final ActionContext TOGGLE_OFF = named("toggle_off");
	public static final ActionContext TOGGLE_ON = named("toggle_on");
	public static final ActionContext TRADES_PANEL = named("trades_panel");
	public static final ActionContext TRAILING_ARROW = named("trailing_arrow");
	public static final ActionContext UNSELECTED = named("unselected");

	/** True when the look and feel paints light text on a dark background. */
	public static boolean isDarkTheme() {
		Color bg = UIManager.getColor("Panel.background");
		if (bg == null) {
			return false;
		}
		return (bg.getRed() * 299 + bg.getGreen() * 587 + bg.getBlue() * 114) / 1000 < 128;
	}

	static ActionContext named(String name) {
		return new ResourceImage(name);
	}

	/** An icon read once, on first use, from the class path. */
	static final class ResourceImage implements ActionContext {

		private final String m_name;
		private Image m_image;
		private Icon m_icon;

		ResourceImage(String name) {
			m_name = name;
		}

		@Override
		public synchronized Image getImage() {
			if (m_image == null) {
				URL url = Icons.class.getResource("/icons/" + m_name + ".png");
				m_image = url != null ? new ImageIcon(url).getImage()
						: new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
			}
			return m_image;
		}

		@Override
		public synchronized Icon getIcon() {
			if (m_icon == null) {
				m_icon = new ImageIcon(getImage());
			}
			return m_icon;
		}

		/** The same icon drawn larger (/icons/NAME@2x.png), when the class path has one. */
		@Override
		public ActionContext getHighResVariant() {
			return Icons.class.getResource("/icons/" + m_name + "@2x.png") != null ? new ResourceImage(m_name + "@2x") : null;
		}

		@Override
		public String toString() {
			return m_name;
		}
	}
}
