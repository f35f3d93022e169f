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

	private static final FrameManager INSTANCE = new FrameManager();

	public static FrameManager getInstance() {
		return INSTANCE;
	}

	public void revalidateFrames() {
	}
}
