package trader.common.ui;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import jclient.ClientApplication;
import jclient.ClientVersion;

import belvalio.AbstractContent;

/**
 * Presents a tab's content in its view: the content's lifecycle is made ready with the running
 * client and started; it stops and is released when the window closes.
 */
public class ContentPresenter {

	public static final int DEFAULT_MODE = 0;
	public static final int DEFERRED_MODE = 1;

	public static void present(AbstractContent content, Component view, Window window, final TabLifecycle lifecycle, int mode, boolean visible) {
		lifecycle.init(new ClientVersion(ClientApplication.getInstance()));
		if (mode == DEFAULT_MODE) {
			lifecycle.start();
		}
		if (window != null) {
			window.addWindowListener(new WindowAdapter() {
				public void windowClosed(WindowEvent e) {
					lifecycle.stop();
					lifecycle.release();
				}
			});
		}
		if (view != null) {
			view.setVisible(visible);
		}
	}
}
