package portfolio.model;

import jalrotor.models.ModelCallback;

import jutils.Logger;

/**
 * The model of an account asked for on an auto-executed investment has come: the account is no
 * longer waited for, and the portfolio hears once all plans are done.
 */
class AccountModelHandler implements ModelCallback {

	final InvestmentPlanner owner;

	AccountModelHandler(InvestmentPlanner owner) {
		this.owner = owner;
	}

	public void execute(Object status) {
		AccountGroup group = (AccountGroup) status;
		Logger.info("I" + owner.getSequenceNumber() + " account model " + group.getSpec());
		InvestmentPlanner.getActiveAccountIds(owner).remove(group.getSpec().getAccountId());
		InvestmentPlanner.triggerNotify(owner);
	}
}
