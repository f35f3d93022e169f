package jclient;

public class ActionSession {
	public OrderAccountManager getAccountManager() {
		return null;
	}

	public PortfolioModel getPortfolioModel() {
		return null;
	}

	public PositionOrderRouter getOrderRouter() {
		return null;
	}
}
