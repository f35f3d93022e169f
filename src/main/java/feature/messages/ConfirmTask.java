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

	public ConfirmTask(Window window, String message, String title, String label, QueuedMessage source) {
		this.window = window;
		this.message = message;
		this.title = title;
		this.label = label;
		this.source = source;
	}

	public void run() {
		Object[] options = label != null ? new Object[] { label } : null;
		JOptionPane.showOptionDialog(window, message, title, JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, label);
		if (source != null)
			source.onDialogClosed();
	}
}
