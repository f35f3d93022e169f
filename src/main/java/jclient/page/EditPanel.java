package jclient.page;

/** The editing panel of a pending page. */
public class EditPanel extends javax.swing.JPanel {

	/** Shows the page's values again. */
	public void refresh() {
		revalidate();
		repaint();
	}
}
