package feature.welcome;

/**
 * Runs once the stored stacking order is applied: the manager then tracks the windows itself.
 */
public class ResetWelcomeTask implements Runnable {

	final WindowZOrderManager owner;

	public ResetWelcomeTask() {
		this(null);
	}

	public ResetWelcomeTask(WindowZOrderManager owner) {
		this.owner = owner;
	}

	public void run() {
		if (owner != null) {
			owner.finishRestore();
			owner.log(false, new Object[]{"Z-order restore finished"});
		}
	}
}
