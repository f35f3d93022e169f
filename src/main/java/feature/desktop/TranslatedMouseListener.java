package feature.desktop;

import java.awt.event.MouseEvent;
import javax.swing.event.MouseInputListener;

public class TranslatedMouseListener implements MouseInputListener {

	public TranslatedMouseListener() {
	}

	public TranslatedMouseListener(JtsDragFriendlyFrameUI ui) {
	}

	public void mouseClicked(MouseEvent e) {
	}

	public void mouseDragged(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	public void mouseMoved(MouseEvent e) {
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}
}
