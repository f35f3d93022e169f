package feature.welcome;

public interface ReadyListener {
	/** The program has started. */
	default void onReady() {
	}

	default <R> R getWelcomePanel() {
		return null;
	}

	default <R> R refresh() {
		return null;
	}
}
