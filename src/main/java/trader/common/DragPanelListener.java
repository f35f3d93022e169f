package trader.common;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import javax.swing.JComponent;

public class DragPanelListener implements ComponentListener {

	public DragPanelListener() {
	}

	public DragPanelListener(JComponent p0, Component p1, boolean p2, int p3, int p4, Window p5) {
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
