package veldaren.wintab.window;

import jclient.ErrorCodes;
import veldaren.wintab.ResearchView;
import veldaren.wintab.TabComponent;

public class SlotWindowSetup {

	public SlotWindowSetup() {
	}

	public SlotWindowSetup(WindowTabOpener p0, FrameBoundTab p1, TabComponent p2, ResearchView p3, ErrorCodes p4) {
	}
}
