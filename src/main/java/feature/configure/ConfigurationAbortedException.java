package feature.configure;

import java.awt.Component;

/**
 * Thrown by a settings page that will not be saved as it is: the dialog stays open on the page.
 */
public class ConfigurationAbortedException extends Exception {

	private final Component page;
	private final boolean silent;

	public ConfigurationAbortedException(String message, Component page, Throwable cause, boolean silent) {
		super(message, cause);
		this.page = page;
		this.silent = silent;
	}

	public Component getPage() {
		return page;
	}

	public boolean isSilent() {
		return silent;
	}
}
