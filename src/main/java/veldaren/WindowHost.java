package veldaren;

import javax.swing.RootPaneContainer;

import veldaren.plaf.BladeRootPaneUI;

public interface WindowHost {

	/** What decorates the window: the window itself. */
	default WindowHost getDecorator() {
		return this;
	}

	default boolean isBusy() {
		return false;
	}

	/**
	 * Puts the program's border and title pane on the window when its root pane has the
	 * program's own look; a window with the plain look keeps its own.
	 */
	default void install() {
		if (this instanceof RootPaneContainer
				&& ((RootPaneContainer) this).getRootPane().getUI() instanceof BladeRootPaneUI) {
			BladeRootPaneUI ui = (BladeRootPaneUI) ((RootPaneContainer) this).getRootPane().getUI();
			ui.installBorder();
			ui.installTitlePane();
		}
	}
}
