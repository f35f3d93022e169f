package trader.configuration.data.button;

import java.awt.Color;

import trader.common.tag.ColumnTag;

/**
 * How a configurable button looks: its colours and its label.
 */
public class ConfigurablePresentation {

	private Color m_background;
	private Color m_foreground;
	private final ColumnTag m_label;

	public ConfigurablePresentation(Color background, Color foreground, ColumnTag label) {
		m_background = background;
		m_foreground = foreground;
		m_label = label;
	}

	public Color getBackground() {
		return m_background;
	}

	public void setBackground(Color background) {
		m_background = background;
	}

	public Color getForeground() {
		return m_foreground;
	}

	public void setForeground(Color foreground) {
		m_foreground = foreground;
	}

	public ColumnTag getLabelTag() {
		return m_label;
	}

	public String getText() {
		return m_label == null ? "" : m_label.getText();
	}
}
