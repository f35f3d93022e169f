package jtable.basic;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.UIManager;

/**
 * Scroll pane that shows the look's scroll pane border only while decorated.
 */
public class BasicScrollPane extends JScrollPane {
	private boolean decorated = true;

	public BasicScrollPane() {
		super();
	}

	public boolean isDecorated() {
		return decorated;
	}

	public void setDecorated(boolean decorated) {
		this.decorated = decorated;
		setBorder(decorated ? UIManager.getBorder("ScrollPane.border") : BorderFactory.createEmptyBorder());
		getViewport().setBorder(null);
	}
}
