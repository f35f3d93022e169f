package trader.common;

import java.awt.Component;

/**
 * What a restored content window shows: its content and what to do when the window closes.
 */
public class WindowDescriptor {

	private final String id;
	private final Component content;
	private final Runnable onClose;

	public WindowDescriptor(String id, Component content, Runnable onClose) {
		this.id = id;
		this.content = content;
		this.onClose = onClose;
	}

	public String getId() {
		return id;
	}

	public Component getContent() {
		return content;
	}

	/** The window closed. */
	public void closed() {
		if (onClose != null) {
			onClose.run();
		}
	}
}
