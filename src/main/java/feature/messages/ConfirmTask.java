package feature.messages;

import java.awt.Window;

import javax.swing.JOptionPane;

/** Shows a queued message over its window with one button (the confirm label), then tells the message. */
public class ConfirmTask implements Runnable {
	private final Window window;
	private final String message;
	private final String title;
	private final String label;
	private final QueuedMessage source;

	public ConfirmTask() {
		this(null, null, null, null, null);
	}

	public ConfirmTask(Window p0, String p1, String p2, String p3, QueuedMessage p4) {
		window = p0;
		message = p1;
		title = p2;
		label = p3;
		source = p4;
	}

	public void run() {
		Object[] options = label != null ? new Object[] { label } : null;
		JOptionPane.showOptionDialog(window, message, title, JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, label);
		if (source != null)
			source.onDialogClosed();
	}
}
