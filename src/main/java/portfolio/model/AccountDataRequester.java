/*
 * Passes account model requests to the shared client's model service. onResult fits the generic
 * ResultCallback signature, so the ExpiringCache in InvestmentPlanner can sit in front of it.
 */
package portfolio.model;

import jalrotor.def.AccountSpec;

import jalrotor.models.ModelCallback;

import jutils.ResultCallback;

/**
 * Requests the model of an account.
 */
class AccountDataRequester implements ResultCallback {

	final InvestmentPlanner owner;

	AccountDataRequester(InvestmentPlanner planner) {
		this.owner = planner;
	}

	public void requestAccountData(AccountSpec spec, ModelCallback callback) {
		InvestmentPlanner.getSharedClient().getModelService().requestModel(spec, callback);
	}

	/**
	 * The result is cast to AccountSpec, so a result of any other type fails with
	 * ClassCastException.
	 */
	public void onResult(Object result, ModelCallback callback) {
		requestAccountData((AccountSpec) result, callback);
	}
}
