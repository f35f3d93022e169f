package jalrotor;

import jalrotor.def.AccountSpec;

import jclient.ClientApplication;

import jfix.FixEndMessage;

/**
 * The values of one account field (such as TotalCashValue) as the accounts report them: a
 * subscriber hears the values of that field for the account it names, or for every account when
 * it names the current or all accounts.
 */
public class AccountValueSubscription {

	private final String key;
	private AccountListener subscriber;

	public AccountValueSubscription(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}

	public void subscribe(final AccountSpec spec, final AccountListener listener) {
		unsubscribe();
		subscriber = new AccountListener() {
			public void onAccountUpdate(AccountUpdate update) {
				listener.onAccountUpdate(update);
			}

			public void onAccountValues(AccountValue[] values) {
				java.util.List<AccountValue> matching = new java.util.ArrayList<AccountValue>();
				for (AccountValue value : values) {
					if (key.equals(value.getKey()) && covers(spec, value.getOwner())) {
						matching.add(value);
					}
				}
				if (!matching.isEmpty()) {
					listener.onAccountValues(matching.toArray(new AccountValue[matching.size()]));
				}
			}

			public void onRequestEnd(FixEndMessage end) {
				listener.onRequestEnd(end);
			}
		};
		ClientApplication.getInstance().getAccountNotifier().addListener(subscriber);
	}

	public void unsubscribe() {
		if (subscriber != null) {
			ClientApplication.getInstance().getAccountNotifier().removeListener(subscriber);
			subscriber = null;
		}
	}

	private static boolean covers(AccountSpec spec, AccountSpec owner) {
		if (spec == AccountSpec.CURRENT || spec == AccountSpec.ALL) {
			return true;
		}
		return owner != null && spec.getCode() != null && spec.getCode().equals(owner.getCode());
	}
}
