package trader.configuration.data;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.Properties;
import java.util.TreeSet;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import jclient.ApplicationMode;

import belvalio.IContentProvider;

import trader.common.tag.ColumnTag;
import trader.common.tag.DateTimeTags;

/**
 * The general options of a window, one field a setting, with a button that restores the defaults.
 */
public class GeneralSettingsItem extends SettingsItem {

	private static final ColumnTag TITLE = DateTimeTags.GENERAL;

	private final Properties m_settings;
	private final Properties m_defaults;

	public GeneralSettingsItem(Properties settings, Properties defaults) {
		super(TITLE, null, ApplicationMode.TRADING);
		m_settings = settings;
		m_defaults = defaults;
	}

	/** Puts every default value back. */
	public void restoreDefaults() {
		m_settings.clear();
		m_settings.putAll(m_defaults);
		apply();
	}

	@Override
	public JComponent createContent(IContentProvider cp) {
		JPanel fields = new JPanel(new GridLayout(0, 2));
		for (Object key : new TreeSet(m_settings.keySet())) {
			final String name = (String) key;
			final JTextField field = new JTextField(m_settings.getProperty(name));
			field.addActionListener(e -> m_settings.setProperty(name, field.getText()));
			fields.add(new JLabel(name));
			fields.add(field);
		}
		JButton defaults = new JButton("Restore Defaults");
		defaults.addActionListener(e -> restoreDefaults());
		ConfigPanel panel = new ConfigPanel(this);
		panel.add(fields, BorderLayout.CENTER);
		panel.add(defaults, BorderLayout.SOUTH);
		return panel;
	}
}
