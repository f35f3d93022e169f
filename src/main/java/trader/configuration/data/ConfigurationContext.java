package trader.configuration.data;

import trader.configuration.data.button.ArButton;

/**
 * The saved configuration a window's buttons are set up from: the buttons the user chose, none
 * when the defaults stand.
 */
public class ConfigurationContext {

	private ArButton m_buttons;

	public ArButton getButtons() {
		return m_buttons;
	}

	public void setButtons(ArButton buttons) {
		m_buttons = buttons;
	}
}
