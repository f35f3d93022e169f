package feature.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ToolTipManager;

/** Drives the tip of a component taken off the shared tool-tip manager: its mouse moves are handed to the manager. */
public class TipMouseListener extends MouseAdapter {

	public void mouseEntered(MouseEvent e) {
		ToolTipManager.sharedInstance().mouseEntered(e);
	}

	public void mouseExited(MouseEvent e) {
		ToolTipManager.sharedInstance().mouseExited(e);
	}

	public void mousePressed(MouseEvent e) {
		ToolTipManager.sharedInstance().mousePressed(e);
	}

	public void mouseMoved(MouseEvent e) {
		ToolTipManager.sharedInstance().mouseMoved(e);
	}

	public void mouseDragged(MouseEvent e) {
		ToolTipManager.sharedInstance().mouseDragged(e);
	}
}
