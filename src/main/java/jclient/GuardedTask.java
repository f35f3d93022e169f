package jclient;

/**
 * A task that's guarded.
 */
class GuardedTask implements Runnable
{
	/**
	 * The owner whose guard is held while the task runs.
	 */
	final GuardedComponent owner;

	/**
	 * The wrapped task.
	 */
	final Runnable task;

	/**
	 * Creates a guarded task.
	 *
	 * @param owner The owner whose guard is held.
	 * @param atask The task to run.
	 */
	GuardedTask(GuardedComponent owner, Runnable atask)
	{
		this.owner = owner;
		task = atask;
	}

	/**
	 * Runs the task with the owner's guard held.
	 */
	public void run()
	{
		// Exit runs in finally, so the guard is left even if the task throws.
		try {
			UpdateGuard.enter(owner);
			task.run();
		} finally {
			UpdateGuard.exit(owner);
		}
	}
}
