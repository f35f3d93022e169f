package trader.common.hotkey;

import jclient.ErrorCodes;

import jutils.Logger;

import pelbetec.selection.SelectionRecord;

/**
 * Hands the contract a next-contract search found to the hotkey handler, for the record it was
 * started from.
 */
public class NextContractCallback {
	private final HotkeyHandler handler;
	private final SelectionRecord record;

	public NextContractCallback() {
		this(null, null);
	}

	public NextContractCallback(HotkeyHandler a0, SelectionRecord a1) {
		handler = a0;
		record = a1;
	}

	public void onContract(ErrorCodes next) {
		if (handler != null) {
			handler.onNextContract(record, next);
		}
	}

	public void onNotFound(String reason) {
		Logger.log(reason);
	}
}
