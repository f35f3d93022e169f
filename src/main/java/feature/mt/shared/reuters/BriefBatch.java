package feature.mt.shared.reuters;

import java.util.ArrayList;
import java.util.List;

/**
 * The contracts of one news page, sent together under the page's id.
 */
public class BriefBatch {

	private final String id;
	private final List items = new ArrayList();

	public BriefBatch(String id) {
		this.id = id;
	}

	public void add(ArticleRequestItem item) {
		items.add(item);
	}

	public String toString() {
		return id + items;
	}
}
