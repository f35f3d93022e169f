package trader.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.AbstractAction;

/** An enabled action that hands its event to the listener it was made with. */
public class ListenerAction extends AbstractAction {

	private ActionListener listener;

	public ListenerAction() {
	}

	public ListenerAction(ActionListener p0) {
		listener = p0;
	}

	public void actionPerformed(ActionEvent p0) {
		listener.actionPerformed(p0);
	}
}
