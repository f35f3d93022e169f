package trader.configuration.data.button;

/**
 * The configurable buttons of one kind of window.
 */
public class ButtonsMgr {

	private ArButton m_buttons;

	public ArButton getButtons() {
		if (m_buttons == null) {
			m_buttons = createButtons();
		}
		return m_buttons;
	}

	public void setButtons(ArButton buttons) {
		m_buttons = buttons;
	}

	/** The default buttons; none unless a subclass gives them. */
	public ArButton createButtons() {
		return new ArButton();
	}

	public boolean isCustomizable() {
		return false;
	}

	/** The buttons the user saved for this kind of window, when there are any, replace the defaults. */
	public void applySettings(pelbetec.HotkeyMgr hkManager, trader.configuration.data.ConfigurationContext context) {
		if (context != null && context.getButtons() != null && !context.getButtons().isEmpty()) {
			ArButton buttons = new ArButton();
			buttons.addAll(context.getButtons());
			setButtons(buttons);
		}
	}

	/** The first button whose action is of the given class, or null. */
	public ConfigurableButton find(Class actionClass) {
		for (ConfigurableButton button : getButtons()) {
			if (button.getAction() != null && button.getAction().getClass() == actionClass) {
				return button;
			}
		}
		return null;
	}

	public ConfigurableButton findButton(Class actionClass) {
		return find(actionClass);
	}

	public void remove(ConfigurableButton button) {
		getButtons().remove(button);
	}
}
