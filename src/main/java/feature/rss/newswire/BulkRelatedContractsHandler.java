package feature.rss.newswire;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The contracts related to a set of news, asked for in one bulk scan: each contract id once, in
 * the order they were added.
 */
public class BulkRelatedContractsHandler {

	private final Set<Integer> ids = new LinkedHashSet<Integer>();

	public BulkRelatedContractsHandler(Collection<Integer> conIds) {
		ids.addAll(conIds);
	}

	static Set<Integer> getIds(BulkRelatedContractsHandler handler) {
		return handler.ids;
	}
}
