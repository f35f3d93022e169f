package feature.configure.plugins.generic;

/**
 * Names of the settings tree's nodes.
 */
public class TreeManager {
	public static final String NEWS_PAGE_NODE = "News_Page";
}
