package feature.configure.plugins.generic;

/**
 * Names of configuration plugins and pages.
 */
public class ConfigKeys {

	public static final String NEWSREAD_PLUGIN = "Newsread";
	public static final String NEWS_SETTINGS_PAGE = "News_Settings";
	public static final String FX_MATRIX = "FX_Matrix";

	private ConfigKeys() {
	}
}
