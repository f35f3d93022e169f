package feature.mt.shared.reuters;

import feature.mt.shared.PropertiesQuery;
import feature.mt.shared.ResultListener;

/**
 * Makes the query for an article's attachment: the article id and the attachment's type.
 */
public class PdfQueryFactory {

	public static PropertiesQuery create(String articleId, String type, ResultListener credentials) {
		return new ArticleQueryFactory.Query(articleId + ";" + type, credentials);
	}
}
