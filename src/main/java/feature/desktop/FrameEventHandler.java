package feature.desktop;

import java.awt.event.AWTEventListener;
import java.awt.event.ComponentListener;

public class FrameEventHandler implements AWTEventListener, ComponentListener {

	public FrameEventHandler() {
	}

	public FrameEventHandler(FrameOwner p0) {
	}
}
