package trader.common;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import javax.swing.JComponent;

public class SizeSyncListener implements ComponentListener {

	public SizeSyncListener() {
	}

	public SizeSyncListener(JComponent p0, JComponent p1) {
	}

	public void componentHidden(ComponentEvent p0) {
	}

	public void componentMoved(ComponentEvent p0) {
	}

	public void componentResized(ComponentEvent p0) {
	}

	public void componentShown(ComponentEvent p0) {
	}
}
