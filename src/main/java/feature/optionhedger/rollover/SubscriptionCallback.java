/*
 * Request callback that, on a response, queues a PopulateResultsRunnable through
 * Logger.invokeLater instead of doing the work on the responding thread.
 */
package feature.optionhedger.rollover;

import talrenex.RequestCallback;

import jutils.Logger;

class SubscriptionCallback implements RequestCallback {

	final SubscriptionListener listener;

	SubscriptionCallback(SubscriptionListener listener) {
		this.listener = listener;
	}

	@Override
	public void onResponse() {
		Logger.invokeLater(new PopulateResultsRunnable(this));
	}

}
