package jalrotor;

import jfix.FixEndMessage;

/**
 * Hears about accounts: one selected or changed, the values of an account summary, and the end
 * of a request's answers.
 */
public interface AccountListener {

	void onAccountUpdate(AccountUpdate update);

	void onAccountValues(AccountValue[] values);

	void onRequestEnd(FixEndMessage end);
}
