package feature.configure.panels.custom;

/**
 * A settings page's link to the dialog that hosts it.
 */
class ConfigureOwner {
	final Object host;

	ConfigureOwner(Object host) {
		this.host = host;
	}
}
