package belvalio;

import javax.swing.JButton;
import jclient.ManagedFrame;

public interface IWindowConfigurationProvider {
	default int getState() {
		return 0;
	}

	default boolean isSavable() {
		return false;
	}

	default boolean isLocked() {
		return false;
	}

	default boolean isStateRestorable() {
		return false;
	}

	default void setStateRestorable(boolean value) {
	}

	default <R> R styleButton(JButton button) {
		return null;
	}

	default boolean isProfilingExcluded() {
		return false;
	}

	default <R> R removeListener(Object listener) {
		return null;
	}

	default <R> R addListener(Object listener) {
		return null;
	}

	default boolean isToFrontBlocked() {
		return false;
	}

	default <R> R get(String a0, String a1) {
		return null;
	}

	default <R> R getSaved(WindowConfiguration config) {
		return null;
	}

	default <R> R setVisible(ManagedFrame frame, boolean visible) {
		return null;
	}
}
