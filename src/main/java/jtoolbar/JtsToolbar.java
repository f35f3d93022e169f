package jtoolbar;

import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.JToolBar;

import belvalio.ToolbarSetting;
import jclient.ClientApplication;
import trader.tab.TabModel;

/**
 * A toolbar built from its setting; subclasses say which component hosts it and what its actions
 * apply to (the target).
 */
public class JtsToolbar extends JToolBar {
	private static final int DEFAULT_FONT_SIZE = 11;

	private final ToolbarSetting setting;
	protected Object target;
	private ClientApplication application;

	public JtsToolbar() {
		this(null, false);
	}

	public JtsToolbar(ToolbarSetting setting, boolean vertical) {
		super(vertical ? JToolBar.VERTICAL : JToolBar.HORIZONTAL);
		this.setting = setting;
		setFloatable(false);
	}

	public ToolbarSetting getSetting() {
		return setting;
	}

	protected void configure(ClientApplication application) {
	}

	public void onTabChanged(TabModel tabModel) {
		revalidate();
	}

	protected boolean isConfigurable() {
		return true;
	}

	public JComponent getHostComponent() {
		return this;
	}

	protected Font getToolbarFont() {
		Font font = getFont();
		return font != null ? font : new Font(Font.DIALOG, Font.PLAIN, DEFAULT_FONT_SIZE);
	}

	public void attach(ClientApplication application) {
		this.application = application;
		if (isConfigurable()) {
			configure(application);
		}
		setFont(getToolbarFont());
	}

	/** Shows the current state of the toolbar's toggles. */
	public void refreshState() {
		for (java.awt.Component c : getComponents()) {
			if (c instanceof ToolbarToggle) {
				((ToolbarToggle) c).refreshState();
			}
		}
		repaint();
	}

	public ClientApplication getApplication() {
		return application;
	}

	/** Width of the laid out buttons, without insets. */
	protected int getContentWidth() {
		int w = 0;
		for (int i = 0; i < getComponentCount(); i++) {
			w += getComponent(i).getPreferredSize().width;
		}
		return w;
	}

	protected FontSetting getFontSetting() {
		return FontSetting.DEFAULT;
	}

	protected String getFontName() {
		return getToolbarFont().getName();
	}

	protected int getFontSize() {
		return getToolbarFont().getSize();
	}

	/** Whether the toolbar keeps the default font style. */
	public static class FontSetting {
		static final FontSetting DEFAULT = new FontSetting(true);

		private final boolean defaultStyle;

		public FontSetting(boolean defaultStyle) {
			this.defaultStyle = defaultStyle;
		}

		public boolean usesDefaultStyle() {
			return defaultStyle;
		}
	}
}
