package trader.cm;

/**
 * A task that runs when the allocation event it is registered for fires.
 */
public interface ProfileRecord {

	void execute();

	default void fire() {
		execute();
	}
}
