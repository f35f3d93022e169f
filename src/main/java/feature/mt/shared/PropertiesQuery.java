package feature.mt.shared;

/**
 * A query whose answer is a properties list.
 */
public interface PropertiesQuery extends ArticleQuery {
}
