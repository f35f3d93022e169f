package feature.mt.shared;

/**
 * A query sent to the news servlet with the auth status it is made with.
 */
public interface ArticleQuery {

	ResultListener getCredentials();

	String getQuery();
}
