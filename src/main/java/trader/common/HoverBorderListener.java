package trader.common;

import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import javax.swing.JComponent;
import javax.swing.border.Border;

public class HoverBorderListener implements MouseListener {

	public HoverBorderListener() {
	}

	public HoverBorderListener(ActionListener p0, Border p1, Border p2, JComponent p3) {
	}

	public void mouseClicked(MouseEvent p0) {
	}

	public void mouseEntered(MouseEvent p0) {
	}

	public void mouseExited(MouseEvent p0) {
	}

	public void mousePressed(MouseEvent p0) {
	}

	public void mouseReleased(MouseEvent p0) {
	}
}
