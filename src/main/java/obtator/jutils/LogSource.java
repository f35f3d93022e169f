package obtator.jutils;

import jclient.HideWelcomeListener;
import jclient.ShowWelcomeListener;

public interface LogSource {

	default void addListener(HideWelcomeListener p0) {
	}

	default void addListener(ShowWelcomeListener p0) {
	}

	default void removeListener(HideWelcomeListener p0) {
	}

	default void removeListener(ShowWelcomeListener p0) {
	}
}
