package trader.common;

/**
 * Images of the settings pages, read from /icons on the class path.
 */
public class Resources {

	public static final ActionContext ROUTING_LOGO = Icons.named("routing_logo");

	private Resources() {
	}
}
