package trader.common.factory;

import jclient.ClientApplication;

import pelbetec.selection.Selection;

/**
 * Builds and shows a named panel of the application.
 */
public class PanelFactory implements ManagedWindow {

	private final ClientApplication m_app;
	private final String m_name;

	public PanelFactory(ClientApplication app) {
		this(app, null);
	}

	public PanelFactory(ClientApplication app, String name) {
		m_app = app;
		m_name = name;
	}

	/** Whether the panel may be built now; by default as soon as its parent window is ready. */
	protected boolean canCreate(boolean parentReady) {
		return parentReady;
	}

	/** The name under which the factory is listed. */
	public FactoryDescriptor getDescriptor() {
		return new FactoryDescriptor(m_name, m_name);
	}

	/** Shows the panel for the selection; the base factory has no panel of its own. */
	public void showPanel(Selection context) {
	}
}
