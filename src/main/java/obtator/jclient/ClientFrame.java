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

	/** The desktop window a docked frame shows in (see isDesktopMode), else null. */
	default ClientFrame getDesktop() {
		if (isDesktopMode()) {
			feature.desktop.DesktopHost host = getDesktopContext().getDesktopHost();
			return host instanceof ClientFrame ? (ClientFrame) host : null;
		}
		return null;
	}

	default DesktopHost2 getDesktopContext() {
		return null;
	}

	default FrameHandle getFrameHandle() {
		return null;
	}

	/** The title pane the frame's blade root pane draws (FrameOwner installs one), else null. */
	default BladeTitlePane getWindowDecoration() {
		if (this instanceof javax.swing.RootPaneContainer
				&& ((javax.swing.RootPaneContainer) this).getRootPane().getUI() instanceof veldaren.plaf.BladeRootPaneUI) {
			return ((veldaren.plaf.BladeRootPaneUI) ((javax.swing.RootPaneContainer) this).getRootPane().getUI()).getDecoration();
		}
		return null;
	}

	/** A frame that is a window is active as that window is. */
	default boolean isActive() {
		return this instanceof java.awt.Window && ((java.awt.Window) this).isActive();
	}

	/** A frame is in desktop mode while it is docked into the desktop (a FrameOwner with its internal frame). */
	default boolean isDesktopMode() {
		return this instanceof feature.desktop.FrameOwner && ((feature.desktop.FrameOwner) this).hasInternalFrame();
	}

	/** The frame takes the dock state again (a FrameOwner applies it). */
	default void restoreDockState(boolean p0) {
		setDocked(p0);
	}

	/** The frame is docked into the desktop or leaves it. */
	default void setDocked(boolean p0) {
		if (this instanceof feature.desktop.FrameOwner) {
			((feature.desktop.FrameOwner) this).applyDockState(p0);
		}
	}

	default void setFloating(boolean p0) {
	}
}
