package jclient.action;

import java.awt.Dimension;
import jclient.ApplicationMode;

/** The application mode a menu item needs and the size it is shown at. */
public class ModeInfo {

	private final ApplicationMode mode;
	private final Dimension displaySize;

	public ModeInfo(ApplicationMode mode, Dimension displaySize) {
		this.mode = mode;
		this.displaySize = displaySize;
	}

	public Dimension getDisplaySize() {
		return displaySize;
	}

	public ApplicationMode requiredMode() {
		return mode;
	}
}
