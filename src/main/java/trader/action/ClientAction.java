package trader.action;

import java.awt.event.ActionEvent;
import pelbetec.HotkeyMgr;
import pelbetec.ShowDescriptionAction;

public class ClientAction {

	public ClientAction() {
	}

	public ClientAction(ShowDescriptionAction p0, HotkeyMgr p1) {
	}

	public Object actionPerformed(ActionEvent p0) {
		return null;
	}
}
