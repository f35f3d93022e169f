package trader.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JComponent;
import javax.swing.border.Border;

/** Shows the hover border while the mouse is over the component; a click runs the listener. */
public class HoverBorderListener extends MouseAdapter {

	private ActionListener listener;
	private Border hoverBorder;
	private Border plainBorder;
	private JComponent component;

	public HoverBorderListener() {
	}

	public HoverBorderListener(ActionListener p0, Border p1, Border p2, JComponent p3) {
		listener = p0;
		hoverBorder = p1;
		plainBorder = p2;
		component = p3;
	}

	public void mouseClicked(MouseEvent p0) {
		listener.actionPerformed(new ActionEvent(component, ActionEvent.ACTION_PERFORMED, null));
	}

	public void mouseEntered(MouseEvent p0) {
		component.setBorder(hoverBorder);
	}

	public void mouseExited(MouseEvent p0) {
		component.setBorder(plainBorder);
	}
}
