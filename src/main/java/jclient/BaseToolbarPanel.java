package jclient;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JToolBar;

/**
 * A panel with a body and a toolbar; subclasses fill the body and say whether their content is shown.
 */
public class BaseToolbarPanel extends JPanel {
	private final JPanel body = new JPanel(new BorderLayout());
	private final JToolBar toolbar = new JToolBar();
	private final Object model;

	public BaseToolbarPanel() {
		this(null);
	}

	public BaseToolbarPanel(Object model) {
		super(new BorderLayout());
		this.model = model;
		toolbar.setFloatable(false);
		add(body, BorderLayout.CENTER);
	}

	public Object getModel() {
		return model;
	}

	public JPanel getBody() {
		return body;
	}

	public JToolBar getToolbar() {
		return toolbar;
	}

	public boolean isContentAttached() {
		return false;
	}

	public void rebuildContent() {
	}

	public void refresh() {
		revalidate();
		repaint();
	}

	public void resetContent() {
	}
}
