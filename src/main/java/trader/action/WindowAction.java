package trader.action;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Closes a window: the runnable runs first, then the window goes.
 */
@SuppressWarnings("serial")
public class WindowAction extends AbstractAction {

	private final Window window;
	private final Runnable runnable;

	public WindowAction(Window window, Runnable runnable) {
		this.window = window;
		this.runnable = runnable;
	}

	public void actionPerformed(ActionEvent e) {
		if (runnable != null) {
			runnable.run();
		}
		if (window != null) {
			window.dispose();
		}
	}
}
