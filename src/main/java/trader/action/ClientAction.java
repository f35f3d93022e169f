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

	public ClientAction(ShowDescriptionAction hotkeyAction, HotkeyMgr hotkeys) {
		action = hotkeyAction;
	}

	public Object actionPerformed(ActionEvent event) {
		if (action == null)
			return null;
		try {
			action.perform(HotkeyAction.currentClient(), event.getSource() instanceof Component ? (Component) event.getSource() : null);
		} catch (ActionException e) {
			jutils.Logger.error(e);
		}
		return null;
	}
}
