package veldaren;

public class AccountUpdateTask implements Runnable {

	public AccountUpdateTask() {
	}

	public AccountUpdateTask(AccountChangeHandler p0) {
	}

	public void run() {
	}
}
