package veldaren.wintab.window;

import jclient.ErrorCodes;
import veldaren.wintab.WindowTab;

public class ExistingTabActivation implements Runnable {

	public ExistingTabActivation() {
	}

	public ExistingTabActivation(WindowTabOpener p0, WindowTab p1, ErrorCodes p2, FrameBoundTab p3) {
	}

	public void run() {
	}
}
