package trader.action;

import javax.swing.JMenuItem;

public class TraderAction {

	public JMenuItem createComponent() {
		return null;
	}
}
