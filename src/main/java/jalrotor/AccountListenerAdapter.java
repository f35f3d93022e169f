package jalrotor;

import jfix.FixEndMessage;

/**
 * An account listener that ignores what it does not override.
 */
public class AccountListenerAdapter implements AccountListener {

	public void onAccountUpdate(AccountUpdate update) {
	}

	public void onAccountValues(AccountValue[] values) {
	}

	public void onRequestEnd(FixEndMessage end) {
	}
}
