package trader.configuration.data.button;

import java.awt.BorderLayout;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JScrollPane;

import jclient.ApplicationMode;

import belvalio.IContentProvider;

import trader.common.tag.ColumnTag;
import trader.common.tag.DateTimeTags;
import trader.configuration.data.ConfigPanel;
import trader.configuration.data.SettingsItem;

/**
 * The buttons page of a window's settings: the window's buttons in their order.
 */
public class ButtonSettingsItem extends SettingsItem {

	private static final ColumnTag TITLE = DateTimeTags.BUTTONS;

	private final ButtonsMgr m_buttons;

	public ButtonSettingsItem(ButtonsMgr buttons) {
		super(TITLE, null, ApplicationMode.TRADING);
		m_buttons = buttons;
	}

	@Override
	public JComponent createContent(IContentProvider cp) {
		DefaultListModel names = new DefaultListModel();
		for (ConfigurableButton button : m_buttons.getButtons()) {
			names.addElement(button.getLabel().getText());
		}
		ConfigPanel panel = new ConfigPanel(this);
		panel.add(new JScrollPane(new JList(names)), BorderLayout.CENTER);
		return panel;
	}
}
