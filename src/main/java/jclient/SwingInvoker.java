package jclient;

import javax.swing.SwingUtilities;

/**
 * Runs work on the Swing thread for a callback that is answered on the connection's thread.
 */
public class SwingInvoker {

	public void invoke(Runnable task) {
		if (SwingUtilities.isEventDispatchThread()) {
			task.run();
		} else {
			SwingUtilities.invokeLater(task);
		}
	}
}
