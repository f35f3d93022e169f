package pelbetec.selection;

import pelbetec.BuyAction;
import pelbetec.HotkeyAction;
import pelbetec.HotkeyMgr;

/** The size of the orders a hotkey makes, as the window's order hotkeys keep it. */
public class QuantitySpecification {
	private final int quantity;

	public QuantitySpecification(int quantity) {
		this.quantity = quantity;
	}

	public int getQuantity() {
		return quantity;
	}

	/** The size of the window's Buy hotkey (as its catalogue's Size box set it); none bound: a new Buy hotkey's size. */
	public static QuantitySpecification ofBuy(HotkeyMgr hotkeys) {
		HotkeyAction buy = hotkeys == null ? null : hotkeys.findAction(BuyAction.class);
		return new QuantitySpecification(((BuyAction) (buy != null ? buy : new BuyAction())).getQuantity());
	}
}
