package trader.common.ui;

import javax.swing.JLabel;

import jclient.ClientPanel;

/**
 * A heading row of a page: a title label in the row's panel, which is shown or hidden as a whole.
 */
public class HeaderRow {

	private final ClientPanel page;
	private final JLabel titleLabel = new JLabel();

	public HeaderRow(ClientPanel page) {
		this.page = page;
		page.add(titleLabel);
	}

	public JLabel getTitleLabel() {
		return titleLabel;
	}

	public void showRow() {
		page.setVisible(true);
		page.revalidate();
	}

	public void hideRow() {
		page.setVisible(false);
		page.revalidate();
	}
}
