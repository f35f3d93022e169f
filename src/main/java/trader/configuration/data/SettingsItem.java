package trader.configuration.data;

import javax.swing.JComponent;

import jclient.ApplicationMode;

import belvalio.IContentProvider;

import trader.common.tag.ColumnTag;

/**
 * One page of a window's settings: its title, the node told when it applies, the application mode
 * it belongs to, and the panel that edits it.
 */
public abstract class SettingsItem {

	private final ColumnTag m_title;
	private final ConfigNode m_node;
	private final ApplicationMode m_mode;

	protected SettingsItem(ColumnTag title, ConfigNode node, ApplicationMode mode) {
		m_title = title;
		m_node = node;
		m_mode = mode;
	}

	public ColumnTag getTitle() {
		return m_title;
	}

	public ConfigNode getNode() {
		return m_node;
	}

	public ApplicationMode getMode() {
		return m_mode;
	}

	/** Tells the node's observers that the page's settings changed. */
	public void apply() {
		if (m_node != null) {
			m_node.fireChanged(this);
		}
	}

	public abstract JComponent createContent(IContentProvider cp);

	@Override
	public String toString() {
		return m_title == null ? "" : m_title.getText();
	}
}
