package veldaren.wintab;

import veldaren.wintab.window.FrameBoundTab;

public class TabComponent extends FrameBoundTab {

	public Object getCaption() {
		return null;
	}
}
