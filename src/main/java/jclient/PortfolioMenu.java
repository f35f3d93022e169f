package jclient;

public class PortfolioMenu {
	public ActionSession getSession() {
		return null;
	}
}
