package obtator.trader.common.traverse;

import jclient.BulletinHolder;
import trader.common.hotkey.ResultListener;

/**
 * Finds, in a bulletin holder, the place a search result points to.
 */
public class SearchLocator {
	private final ResultListener listener;
	private final BulletinHolder holder;
	private boolean active;

	private SearchLocator(ResultListener listener, BulletinHolder holder) {
		this.listener = listener;
		this.holder = holder;
	}

	public static SearchLocator create(ResultListener listener, BulletinHolder holder) {
		return new SearchLocator(listener, holder);
	}

	public void activate() {
		active = true;
	}

	public boolean isActive() {
		return active;
	}
}
