package feature.mt.shared.reuters;

import feature.mt.shared.PropertiesQuery;
import feature.mt.shared.ResultListener;

/**
 * Makes the query for one article.
 */
public class ArticleQueryFactory {

	public static PropertiesQuery create(String articleId, ResultListener credentials) {
		return new Query(articleId, credentials);
	}

	static class Query implements PropertiesQuery {
		private final String query;
		private final ResultListener credentials;

		Query(String query, ResultListener credentials) {
			this.query = query;
			this.credentials = credentials;
		}

		public ResultListener getCredentials() {
			return credentials;
		}

		public String getQuery() {
			return query;
		}
	}
}
