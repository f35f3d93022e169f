package trader.configuration.data;

import java.awt.BorderLayout;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JScrollPane;

import jclient.ApplicationMode;

import belvalio.IContentProvider;

import jcolumn.Column;
import jcolumn.Layout;

import trader.common.tag.ColumnTag;

/**
 * The columns page of a window's settings: the columns its layout shows, in their order.
 */
public class LayoutSettingsItem extends SettingsItem {

	private final ConfigurationContext m_context;
	private final Layout m_layout;

	public LayoutSettingsItem(ConfigurationContext context, Layout layout, ColumnTag title) {
		super(title, null, ApplicationMode.TRADING);
		m_context = context;
		m_layout = layout;
	}

	public Layout getLayout() {
		return m_layout;
	}

	@Override
	public JComponent createContent(IContentProvider cp) {
		DefaultListModel names = new DefaultListModel();
		for (Column column : m_layout.getVisibleColumns()) {
			names.addElement(column.toString());
		}
		ConfigPanel panel = new ConfigPanel(this);
		panel.add(new JScrollPane(new JList(names)), BorderLayout.CENTER);
		return panel;
	}
}
