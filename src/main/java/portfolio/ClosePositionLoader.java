package portfolio;

import jalrotor.def.AccountSpec;
import javax.swing.JFrame;
import jclient.ErrorCodes;
import trader.common.hotkey.ClosePositionCallback;

public class ClosePositionLoader {
	public ClosePositionLoader() {
	}

	public ClosePositionLoader(JFrame a0, ErrorCodes[] a1, ClosePositionCallback a2) {
	}

	public <R> R load(AccountSpec a0, boolean a1) {
		return null;
	}
}
