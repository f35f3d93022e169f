package trader.common.factory;

import jclient.ClientApplication;

import pelbetec.selection.SelectionSource;

/**
 * Opens the window of one kind for a selection and knows the window it opened.
 */
public abstract class WindowFactory {

	private final ClientApplication m_app;
	private final String m_name;

	protected WindowFactory(ClientApplication app, String name) {
		m_app = app;
		m_name = name;
	}

	public ClientApplication getClientApp() {
		return m_app;
	}

	public abstract void open(SelectionSource context);

	public abstract FactoryWindow getOpenWindow();
}
