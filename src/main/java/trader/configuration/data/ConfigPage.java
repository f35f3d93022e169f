package trader.configuration.data;

import javax.swing.JComponent;

import belvalio.IContentProvider;
import jclient.ApplicationMode;
import trader.action.ActionException;
import trader.common.tag.ColumnTag;

/**
 * One page of a settings dialog: it builds its component, puts the stored values back into it and
 * saves the component's values.
 */
public abstract class ConfigPage {

	private final ColumnTag m_tag;
	private final ApplicationMode m_mode;

	protected ConfigPage(ColumnTag tag, ApplicationMode mode) {
		m_tag = tag;
		m_mode = mode;
	}

	public ColumnTag getTag() {
		return m_tag;
	}

	public ApplicationMode getMode() {
		return m_mode;
	}

	public String toString() {
		return m_tag.toString();
	}

	public abstract JComponent createComponent(IContentProvider provider);

	public abstract void refreshComponent(JComponent comp);

	public abstract void cleanupComponent(JComponent comp);

	public abstract void saveComponent(JComponent comp) throws ActionException;
}
