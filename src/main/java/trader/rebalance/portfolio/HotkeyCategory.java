package trader.rebalance.portfolio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A button's action of a named category.
 */
abstract class HotkeyCategory implements ActionListener {

	private final String category;

	HotkeyCategory(String category) {
		this.category = category;
	}

	String getCategory() {
		return category;
	}

	public void actionPerformed(ActionEvent e) {
		onAction(e);
	}

	public abstract void onAction(ActionEvent e);
}
