package trader.action;

import java.awt.Component;
import java.awt.event.ActionEvent;
import pelbetec.ActionException;
import pelbetec.HotkeyAction;
import pelbetec.HotkeyMgr;
import pelbetec.ShowDescriptionAction;

/** Runs a hotkey action for the component an event comes from. */
public class ClientAction {
	private final ShowDescriptionAction action;

	public ClientAction() {
		this(null, null);
	}

	public ClientAction(ShowDescriptionAction p0, HotkeyMgr p1) {
		action = p0;
	}

	public Object actionPerformed(ActionEvent p0) {
		if (action == null)
			return null;
		try {
			action.perform(HotkeyAction.currentClient(), p0.getSource() instanceof Component ? (Component) p0.getSource() : null);
		} catch (ActionException e) {
			jutils.Logger.error(e);
		}
		return null;
	}
}
