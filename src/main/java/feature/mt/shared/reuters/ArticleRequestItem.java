package feature.mt.shared.reuters;

/**
 * One contract of an articles request, with the times its articles are wanted from.
 */
public interface ArticleRequestItem {

	int getContractId();

	String getLastPublished();

	String getPublishedSince();
}
