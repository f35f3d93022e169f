package jclient;

public class ActionSession {
	private final OrderAccountManager accountManager = new OrderAccountManager();
	private final PortfolioModel portfolioModel = new PortfolioModel();
	private final PositionOrderRouter orderRouter = new PositionOrderRouter();

	/** Places the orders of the session's actions. */
	public OrderAccountManager getAccountManager() {
		return accountManager;
	}

	/** The positions the session's actions act on. */
	public PortfolioModel getPortfolioModel() {
		return portfolioModel;
	}

	/** Closes positions. */
	public PositionOrderRouter getOrderRouter() {
		return orderRouter;
	}
}
