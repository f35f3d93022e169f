package feature.rss.newswire;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * One news source: its code, label, provider, what it delivers and whether the user has it.
 */
public class NewsSource implements NewswireSource {

	/** Marks a contract whose news is not requested. */
	public static final NewsSource EXCLUDED = new NewsSource("", "Excluded", "", Collections.EMPTY_SET, false, false);

	private final String code;
	private final String label;
	private final Provider provider;
	private final Set capabilities;
	private final boolean enabled;
	private final boolean subscribed;

	public NewsSource(String code, String label, String providerName, Set capabilities, boolean enabled, boolean subscribed) {
		this.code = code;
		this.label = label;
		this.provider = new Provider(providerName);
		this.capabilities = capabilities.isEmpty() ? EnumSet.noneOf(SourceCapability.class) : EnumSet.copyOf(capabilities);
		this.enabled = enabled;
		this.subscribed = subscribed;
	}

	public String getCode() {
		return code;
	}

	public String getLabel() {
		return label;
	}

	/** The name the news server knows the source by: its code. */
	public String getName() {
		return code;
	}

	public Provider getProvider() {
		return provider;
	}

	public boolean hasCapability(SourceCapability capability) {
		return capabilities.contains(capability);
	}

	public boolean isEnabled() {
		return enabled;
	}

	public boolean isSubscribed() {
		return subscribed;
	}

	/** The source's id in a page's settings: its code. */
	public String getId() {
		return code;
	}

	/** The product the source is sold as: its code. */
	public String getProductId() {
		return code;
	}

	/** Listed in a page's settings: every source but EXCLUDED. */
	public boolean isListed() {
		return this != EXCLUDED;
	}

	/** The user may pick it: enabled and subscribed. */
	public boolean isAvailable() {
		return enabled && subscribed;
	}

	public String toString() {
		return code;
	}

	/**
	 * The company behind a source.
	 */
	public static class Provider {
		private final String displayName;

		Provider(String displayName) {
			this.displayName = displayName;
		}

		public String getDisplayName() {
			return displayName;
		}
	}
}
