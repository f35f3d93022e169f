package trader.common.hotkey;

import jalrotor.def.AccountSpec;
import jclient.ClosePosition;
import jclient.ErrorCodes;
import pelbetec.selection.QuantitySpecification;
import trader.order.ClientJob;
import trader.order.EditorType;

/**
 * Once the account's positions are loaded, asks for the close price of each contract to close; the
 * close orders follow in ClosePriceCallback.
 */
public class ClosePositionCallback {
	private final HotkeyHandler handler;
	private final AccountSpec account;
	private final boolean transmit;
	private final EditorType editorType;
	private final QuantitySpecification quantitySpec;
	private final ClientJob job;

	public ClosePositionCallback() {
		this(null, null, false, null, null, null);
	}

	public ClosePositionCallback(HotkeyHandler a0, AccountSpec a1, boolean a2, EditorType a3, QuantitySpecification a4, ClientJob a5) {
		handler = a0;
		account = a1;
		transmit = a2;
		editorType = a3;
		quantitySpec = a4;
		job = a5;
	}

	public void execute(ErrorCodes[] contracts) {
		ClosePosition close = contracts.length == 1 ? ClosePosition.CLOSE_SINGLE_POSITION : ClosePosition.CLOSE_MULTI_POSITIONS;
		for (ErrorCodes contract : contracts) {
			handler.requestClosePrice(account, contract, transmit, false, close, false, editorType, quantitySpec, job);
		}
	}
}
