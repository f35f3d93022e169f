package veldaren;

import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * Plain panel that follows the current palette's background.
 */
public class BasePanel extends JPanel {

	public BasePanel() {
		super();
	}

	public BasePanel(LayoutManager layout) {
		super(layout);
	}
}
