package feature.mt.shared.reuters;

import feature.mt.shared.NewsRequestData;

/**
 * A request for the text of one news article.
 */
public class ArticleQuery extends NewsRequestData {

	private final String query;

	public ArticleQuery(String query) {
		this.query = query;
		set("id", query);
	}

	public String getQuery() {
		return query;
	}

	@Override
	public String toString() {
		return "ArticleQuery[" + query + "]";
	}
}
