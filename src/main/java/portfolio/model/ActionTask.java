package portfolio.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Carries out the action on each completed plan of the investment (transmit or cancel), which
 * then leaves the planner.
 */
class ActionTask implements Runnable {

	final InvestmentPlanner owner;
	final ModelsInvestmentInstance.ActionType actionType;

	ActionTask(InvestmentPlanner owner, ModelsInvestmentInstance.ActionType actionType) {
		this.owner = owner;
		this.actionType = actionType;
	}

	public void run() {
		List plans = new ArrayList(InvestmentPlanner.getCompletedPlans(owner));
		for (Iterator i = plans.iterator(); i.hasNext();) {
			InvestmentPlan plan = (InvestmentPlan) i.next();
			plan.execute(actionType);
			owner.onPlanRemoved(plan, actionType);
		}
	}
}
