package trader.common.hotkey;

import java.util.function.DoubleConsumer;

import jalrotor.def.AccountSpec;
import jclient.ClosePosition;
import jclient.ErrorCodes;
import pelbetec.selection.QuantitySpecification;
import trader.order.ClientJob;
import trader.order.EditorType;

/**
 * Gets the contract's close price and then closes its position side by side.
 */
public class ClosePriceCallback implements DoubleConsumer {
	private final HotkeyHandler handler;
	private final AccountSpec account;
	private final ErrorCodes contract;
	private final boolean confirmed;
	private final ClosePosition close;
	private final boolean transmit;
	private final boolean imcChild;
	private final EditorType editorType;
	private final QuantitySpecification quantitySpec;
	private final ClientJob job;

	public ClosePriceCallback() {
		this(null, null, null, false, null, false, false, null, null, null);
	}

	public ClosePriceCallback(HotkeyHandler a0, AccountSpec a1, ErrorCodes a2, boolean a3, ClosePosition a4, boolean a5, boolean a6, EditorType a7, QuantitySpecification a8, ClientJob a9) {
		handler = a0;
		account = a1;
		contract = a2;
		confirmed = a3;
		close = a4;
		transmit = a5;
		imcChild = a6;
		editorType = a7;
		quantitySpec = a8;
		job = a9;
	}

	public void accept(double price) {
		HotkeyHandler.accessCloseBySide(handler, account, contract, transmit, close, confirmed, imcChild, editorType, quantitySpec, job);
	}
}
