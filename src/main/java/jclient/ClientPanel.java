package jclient;

import java.awt.FlowLayout;

import javax.swing.JPanel;

/**
 * A row panel of a client page: its components laid out from the leading edge.
 */
public class ClientPanel extends JPanel {

	public ClientPanel() {
		super(new FlowLayout(FlowLayout.LEADING, 0, 0));
	}
}
