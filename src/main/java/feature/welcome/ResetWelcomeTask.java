package feature.welcome;

public class ResetWelcomeTask implements Runnable {

	public ResetWelcomeTask() {
	}

	public ResetWelcomeTask(WindowZOrderManager p0) {
	}

	public void run() {
	}
}
