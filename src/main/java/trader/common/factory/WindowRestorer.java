package trader.common.factory;

import belvalio.WindowConfiguration;

import trader.common.WindowContext;

/**
 * Reopens a saved window when the layout is restored.
 */
public interface WindowRestorer {

	/** Opens the window the configuration describes; the default does nothing. */
	default void restore(WindowConfiguration cfg, WindowContext context) {
	}

	/** Opens the window the configuration describes with the given window model. */
	default void restore(WindowConfiguration cfg, trader.common.WindowDescriptor descriptor) {
	}
}
