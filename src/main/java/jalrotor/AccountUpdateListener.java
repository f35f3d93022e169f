package jalrotor;

/**
 * An account listener that hears only which account was selected or changed.
 */
public abstract class AccountUpdateListener extends AccountListenerAdapter {

	@Override
	public abstract void onAccountUpdate(AccountUpdate update);
}
