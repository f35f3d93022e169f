package trader.action;

import java.awt.event.ActionEvent;

public class ClientAction {

	public Object actionPerformed(ActionEvent p0) {
		return null;
	}
}
