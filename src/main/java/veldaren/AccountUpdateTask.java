package veldaren;

public class AccountUpdateTask {

	public AccountUpdateTask() {
	}

	public AccountUpdateTask(AccountChangeHandler p0) {
	}
}
