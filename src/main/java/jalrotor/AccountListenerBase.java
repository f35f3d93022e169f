package jalrotor;

public class AccountListenerBase {

	public void onAccountChanged(AccountEvent p0) {
	}
}
