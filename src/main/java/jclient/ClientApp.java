package jclient;

import javax.swing.JFrame;

/**
 * The application as the tape reaches it: its session and its features.
 */
public interface ClientApp {

	static ClientApp getInstance() {
		return ClientApplication.getInstance();
	}

	static JFrame getMainFrame() {
		return ClientApplication.getMainFrame();
	}

	ClientApplication getSession();

	Features getFeatures();
}
