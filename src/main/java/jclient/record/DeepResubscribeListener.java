package jclient.record;

import jutils.Logger;

/**
 * Subscribes a deep book again once its reset unsubscribed it: the book is enabled again first.
 */
class DeepResubscribeListener implements DeepBook.Listener {
	final ResetDeepSubscriptionTask owner;

	DeepResubscribeListener(ResetDeepSubscriptionTask owner) {
		this.owner = owner;
	}

	public void onUnsubscribed(DeepBook book) {
		book.setListener(null);
		book.setEnabled(true);
		book.subscribe();
		Logger.log("Reset deep data subscription - subscribe again");
	}
}
