package jalrotor;

public class AccountModel {
	public boolean isAllAccounts() {
		return false;
	}

	public <R> R getAccountSpec() {
		return null;
	}
}
