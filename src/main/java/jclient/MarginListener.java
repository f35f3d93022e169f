package jclient;

import jalrotor.postexpiry.MarginRequestBatch;

/**
 * Told when every contract of a post-expiry margin batch has its data.
 */
public interface MarginListener {
	void onComplete(MarginRequestBatch batch);
}
