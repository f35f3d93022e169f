package feature.welcome;

public interface ReadyListener {
	default <R> R getWelcomePanel() {
		return null;
	}

	default <R> R refresh() {
		return null;
	}
}
