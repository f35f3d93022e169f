package jclient;

public class PortfolioMenu {
	private final ActionSession session;

	public PortfolioMenu(ActionSession session) {
		this.session = session;
	}

	public ActionSession getSession() {
		return session;
	}
}
