package veldaren.plaf;

import jclient.AttachableWindow;
import jclient.GridCellPanel;
import trader.tab.TabFrame;

public class FrameManager {

	public void attachWindow(AttachableWindow p0) {
	}

	public void closePage(GridCellPanel p0) {
	}

	public TabFrame getFrame(int p0) {
		return null;
	}

	public static FrameManager getInstance() {
		return null;
	}

	public void revalidateFrames() {
	}
}
