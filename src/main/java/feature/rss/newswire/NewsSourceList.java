package feature.rss.newswire;

import java.util.ArrayList;
import java.util.List;

/**
 * The news sources the server named for the user. News is on when one of them is enabled and
 * subscribed.
 */
public class NewsSourceList {

	private final List sources = new ArrayList();

	public synchronized void add(NewsSource source) {
		sources.add(source);
	}

	public synchronized List getAll() {
		return new ArrayList(sources);
	}

	public synchronized List getSources(SourceCapability capability) {
		List list = new ArrayList();
		for (int i = 0; i < sources.size(); i++) {
			NewsSource source = (NewsSource) sources.get(i);
			if (source.hasCapability(capability)) {
				list.add(source);
			}
		}
		return list;
	}

	/**
	 * The source of that code, or null.
	 */
	public synchronized NewsSource lookup(String code) {
		for (int i = 0; i < sources.size(); i++) {
			NewsSource source = (NewsSource) sources.get(i);
			if (source.getCode().equals(code)) {
				return source;
			}
		}
		return null;
	}

	public synchronized boolean isNewsEnabled() {
		for (int i = 0; i < sources.size(); i++) {
			NewsSource source = (NewsSource) sources.get(i);
			if (source.isEnabled() && source.isSubscribed()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Whether the user has a source of the capability (enabled and subscribed).
	 */
	public synchronized boolean hasSubscribedSource(SourceCapability capability) {
		for (int i = 0; i < sources.size(); i++) {
			NewsSource source = (NewsSource) sources.get(i);
			if (source.hasCapability(capability) && source.isAvailable()) {
				return true;
			}
		}
		return false;
	}
}
