package jclient;

import javax.swing.JComponent;

/** Keeps a toolbar in step with its events: each event lays it out and repaints it again. */
public class ToolbarController {
	private final JComponent toolbar;

	public ToolbarController(JComponent toolbar) {
		this.toolbar = toolbar;
	}

	public void onToolbarAction() {
		toolbar.revalidate();
		toolbar.repaint();
	}
}
