package portfolio;

import jalrotor.def.AccountSpec;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import jclient.ErrorCodes;
import jclient.PositionRequestManager;
import trader.common.hotkey.ClosePositionCallback;

/**
 * Loads the account's positions for the contracts to close, then hands the contracts to the close
 * callback on the event thread.
 */
public class ClosePositionLoader {
	private final ErrorCodes[] contracts;
	private final ClosePositionCallback callback;

	public ClosePositionLoader() {
		this(null, new ErrorCodes[0], null);
	}

	public ClosePositionLoader(JFrame a0, ErrorCodes[] a1, ClosePositionCallback a2) {
		contracts = a1;
		callback = a2;
	}

	public <R> R load(AccountSpec a0, boolean a1) {
		PositionRequestManager.getInstance().requestPositions(a0, snapshot -> SwingUtilities.invokeLater(() -> callback.execute(contracts)));
		return null;
	}
}
