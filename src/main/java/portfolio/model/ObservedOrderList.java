package portfolio.model;

import java.util.LinkedList;

import jfix.Order;

/**
 * Order list of an {@link InvestmentPlan} that passes each added order on to
 * the plan's planner.
 */
class ObservedOrderList extends LinkedList {

	final InvestmentPlan plan;

	ObservedOrderList(InvestmentPlan subPlan) {
		this.plan = subPlan;
	}

	public boolean addAndNotify(Order event) {
		// The planner queues the order before the list stores it.
		InvestmentPlan.getPlanner(this.plan).queueUpdate(event);
		return super.add(event);
	}

	/**
	 * Routes plain add() through addAndNotify so every order also reaches the planner.
	 */
	@Override
	public boolean add(Object o) {
		return addAndNotify((Order) o);
	}
}
