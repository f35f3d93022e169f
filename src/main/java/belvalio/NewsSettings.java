package belvalio;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The news part of the settings: whether news is on, and the news providers the user may read
 * (the same for every symbol).
 */
public class NewsSettings {
	private volatile boolean enabled;
	private volatile int delaySeconds;
	private final Set<String> providers = new LinkedHashSet<String>();

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/** How long a fresh headline stays marked in the news list, in seconds. */
	public int getDelaySeconds() {
		return delaySeconds;
	}

	public void setDelaySeconds(int delaySeconds) {
		this.delaySeconds = delaySeconds;
	}

	/** The permissions (these settings). */
	public NewsSettings getNewsPermissions() {
		return this;
	}

	public synchronized void addProvider(String provider) {
		providers.add(provider);
	}

	/** The providers whose news of the symbol may be shown. */
	public synchronized String[] getProviders(String symbol) {
		return providers.toArray(new String[0]);
	}
}
