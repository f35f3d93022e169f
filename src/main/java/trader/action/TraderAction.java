package trader.action;

import javax.swing.AbstractAction;
import javax.swing.JMenuItem;

/**
 * An action of the trading windows; in a popup menu it shows as its own item.
 */
public abstract class TraderAction extends AbstractAction {

	public JMenuItem createComponent() {
		return new JMenuItem(this);
	}
}
