package feature.desktop;

import java.awt.event.MouseEvent;
import javax.swing.event.MouseInputListener;

public class TranslatedMouseListener implements MouseInputListener {

	public TranslatedMouseListener() {
	}

	public TranslatedMouseListener(JtsDragFriendlyFrameUI p0) {
	}

	public void mouseClicked(MouseEvent p0) {
	}

	public void mouseDragged(MouseEvent p0) {
	}

	public void mouseEntered(MouseEvent p0) {
	}

	public void mouseExited(MouseEvent p0) {
	}

	public void mouseMoved(MouseEvent p0) {
	}

	public void mousePressed(MouseEvent p0) {
	}

	public void mouseReleased(MouseEvent p0) {
	}
}
