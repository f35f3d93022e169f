package portfolio.model;

/**
 * Refreshes the investment's portfolio.
 */
class RefreshTask2 implements Runnable {

	final InvestmentPlanner owner;

	RefreshTask2(InvestmentPlanner owner) {
		this.owner = owner;
	}

	public void run() {
		InvestmentPlanner.getOwner(owner).refresh();
	}
}
