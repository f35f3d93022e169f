package obtator.jclient;

import feature.desktop.DesktopHost2;
import java.awt.Insets;
import obtator.desktop.FrameHandle;
import pelbetec.selection.Context;
import veldaren.plaf.BladeTitlePane;

public interface ClientFrame {

	Insets defaultInsets = new Insets(0, 0, 0, 0);
	boolean shortCircuit = false;

	default void finishDetach() {
	}

	default String getConfigGroup() {
		return null;
	}

	default String getConfigName() {
		return null;
	}

	default Insets getContentInsets() {
		return null;
	}

	default ClientFrame getDesktop() {
		return null;
	}

	default DesktopHost2 getDesktopContext() {
		return null;
	}

	default FrameHandle getFrameHandle() {
		return null;
	}

	default BladeTitlePane getWindowDecoration() {
		return null;
	}

	/** A frame that is a window is active as that window is. */
	default boolean isActive() {
		return this instanceof java.awt.Window && ((java.awt.Window) this).isActive();
	}

	default boolean isDesktopMode() {
		return false;
	}

	default void restoreDockState(boolean p0) {
	}

	default void setDocked(boolean p0) {
	}

	default void setFloating(boolean p0) {
	}
}
