package jclient.record;

import java.util.Set;

/**
 * Told of changed key sets: the suppressed, delayed top and delayed deep keys, or the suppressed
 * keys alone.
 */
interface CustomRootPaneUI {
	void keysChanged(Set suppressed, Set delayedTop, Set deepDelayed);

	void keysChanged(Set suppressed);
}
