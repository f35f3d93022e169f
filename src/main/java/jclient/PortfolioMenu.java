package jclient;

public class PortfolioMenu {
	public <R> R getSession() {
		return null;
	}
}
