package feature.mt.shared.reuters;

/**
 * A request for the text of one news article.
 */
public class ArticleQuery {

	private final String query;

	public ArticleQuery(String query) {
		this.query = query;
	}

	public String getQuery() {
		return query;
	}

	@Override
	public String toString() {
		return "ArticleQuery[" + query + "]";
	}
}
