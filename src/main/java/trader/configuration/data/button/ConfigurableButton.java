package trader.configuration.data.button;

import pelbetec.HotkeyAction;

import trader.common.tag.TagLabel;

/**
 * A button of a window's button panel that the user can configure: the action it runs and the
 * label it shows.
 */
public class ConfigurableButton {

	private HotkeyAction m_action;
	private TagLabel m_label;
	private ConfigurablePresentation m_presentation;

	public ConfigurableButton() {
	}

	public ConfigurableButton(ConfigurablePresentation presentation, HotkeyAction action) {
		m_presentation = presentation;
		m_action = action;
		m_label = new TagLabel(presentation.getText());
	}

	public ConfigurablePresentation getPresentation() {
		return m_presentation;
	}

	public HotkeyAction getAction() {
		return m_action;
	}

	public void setAction(HotkeyAction action) {
		m_action = action;
	}

	public TagLabel getLabel() {
		if (m_label == null) {
			m_label = new TagLabel("");
		}
		return m_label;
	}
}
