package trader.cm;

/**
 * A task that runs when the allocation event it is registered for fires. The advisor's allocation
 * profiles are records too (the group settings hold and pass them as such); a profile is no task,
 * so running one that does not say how fails.
 */
public interface ProfileRecord {

	default void execute() {
		throw new UnsupportedOperationException(this + " is not a task");
	}

	default void fire() {
		execute();
	}
}
