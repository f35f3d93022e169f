package veldaren;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;

/**
 * Holds a table (or its scroll pane) so that it can be laid out and painted over as one component.
 */
public class TableView extends JPanel {

	private final Component view;

	public TableView(Component view) {
		super(new BorderLayout());
		this.view = view;
		add(view, BorderLayout.CENTER);
	}

	public Component getView() {
		return view;
	}
}
