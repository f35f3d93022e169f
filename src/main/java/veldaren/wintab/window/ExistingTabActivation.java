package veldaren.wintab.window;

import jclient.ErrorCodes;
import veldaren.wintab.WindowTab;

/** Activates a tab found in an occupied slot. */
public class ExistingTabActivation implements Runnable {

	private final WindowTab tab;

	public ExistingTabActivation() {
		this(null, null, null, null);
	}

	public ExistingTabActivation(WindowTabOpener opener, WindowTab tab, ErrorCodes errorCodes, FrameBoundTab frameTab) {
		this.tab = tab;
	}

	public void run() {
		if (tab != null) {
			tab.activate();
		}
	}
}
