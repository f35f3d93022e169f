package trader.configuration.data;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.Properties;
import java.util.TreeSet;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

import jclient.ApplicationMode;

import belvalio.IContentProvider;

import trader.common.tag.ColumnTag;
import trader.common.tag.DateTimeTags;

/**
 * What a window displays: one check box a display option ("true" or "false").
 */
public class DisplaySettingsItem extends SettingsItem {

	private static final ColumnTag TITLE = DateTimeTags.DISPLAY;

	private final ConfigurationContext m_context;
	private final Properties m_display;

	public DisplaySettingsItem(ConfigurationContext context, Properties display) {
		super(TITLE, null, ApplicationMode.TRADING);
		m_context = context;
		m_display = display;
	}

	public ConfigurationContext getContext() {
		return m_context;
	}

	@Override
	public JComponent createContent(IContentProvider cp) {
		JPanel boxes = new JPanel(new GridLayout(0, 1));
		for (Object key : new TreeSet(m_display.keySet())) {
			final String name = (String) key;
			final JCheckBox box = new JCheckBox(name, Boolean.parseBoolean(m_display.getProperty(name)));
			box.addActionListener(e -> {
				m_display.setProperty(name, String.valueOf(box.isSelected()));
				apply();
			});
			boxes.add(box);
		}
		ConfigPanel panel = new ConfigPanel(this);
		panel.add(boxes, BorderLayout.CENTER);
		return panel;
	}
}
