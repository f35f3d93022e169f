package portfolio.model;

import jalrotor.def.AccountSpec;
import jalrotor.models.CallbackWrappers;
import jalrotor.models.ModelCallback;

import jutils.ResultCallback;

/**
 * Loads an account's (or model's) portfolio for a plan: its cash and positions from the model
 * service, valued in the base currency; the callback gets them as a ResearchView once every value
 * is known.
 */
class AccountLoader implements ResultCallback {

	final InvestmentPlanner owner;

	AccountLoader(InvestmentPlanner owner) {
		this.owner = owner;
	}

	public void onResult(Object result, final ModelCallback callback) {
		InvestmentPlanner.getSharedClient().getModelService().requestModel((AccountSpec) result, CallbackWrappers.edt(new ModelCallback() {
			public void execute(Object group) {
				new PortfolioValuation((AccountGroup) group, owner, new ModelCallback() {
					private boolean done;

					public void execute(Object valuation) {
						// the valuation checks itself again as late prices come; the plan takes the first
						if (!done) {
							done = true;
							callback.execute(ResearchView.of((PortfolioValuation) valuation));
						}
					}
				});
			}
		}));
	}
}
