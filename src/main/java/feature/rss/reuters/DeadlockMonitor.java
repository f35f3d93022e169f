package feature.rss.reuters;

import java.util.ArrayList;
import java.util.List;

import feature.mt.shared.reuters.ArticleRequest;

/**
 * Watches the news requests of the session and takes the ones to be sent again.
 */
public class DeadlockMonitor {

	private final List pending = new ArrayList();

	public synchronized void request(ArticleRequest request) {
		pending.add(request);
	}
}
