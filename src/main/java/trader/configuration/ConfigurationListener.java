package trader.configuration;

/**
 * Is told when settings change. The notifier calls onConfigChanged; a listener overrides that or
 * one of the other three, which it forwards to.
 */
public interface ConfigurationListener {

	default void onConfigChanged() {
		configurationChanged();
		onConfigUpdated();
		onConfigurationChanged();
	}

	default void configurationChanged() {
	}

	default void onConfigUpdated() {
	}

	default void onConfigurationChanged() {
	}
}
