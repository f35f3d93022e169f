package feature.configure.plugins.generic;

/**
 * Names of the web pages the settings pages link to; the address of each is a setting
 * ("url." + name).
 */
public class UrlKeys {

	public static final String SMART_ROUTING_INFO = "SmartRoutingInfo";

	private UrlKeys() {
	}
}
