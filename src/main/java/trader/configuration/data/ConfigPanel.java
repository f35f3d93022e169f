package trader.configuration.data;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * The settings page of a window's configuration: a title panel on top and the settings below.
 */
public class ConfigPanel extends JPanel {

	private final Object m_config;
	private final JPanel m_titlePanel = new JPanel(new BorderLayout());

	public ConfigPanel(Object config) {
		this(config, true);
	}

	public ConfigPanel(Object config, boolean showTitle) {
		super(new BorderLayout());
		m_config = config;
		m_titlePanel.setVisible(showTitle);
		add(m_titlePanel, BorderLayout.NORTH);
	}

	public JPanel getTitlePanel() {
		return m_titlePanel;
	}
}
