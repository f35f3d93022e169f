package jclient;

public class PortfolioTool {
	/** The account window: the positions of the account, the selected rows' contracts among them. */
	public <R> R show(Object a0) {
		return (R) AccountPanel.openWindow(ClientApplication.getInstance());
	}

	public <R> R showCalendar() {
		return null;
	}
}
