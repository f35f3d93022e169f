package feature.clearing;

public class ClearingListener {
	private final Status status = new Status();

	/** The clearing state this listener was last told of. */
	public Status getStatus() {
		return status;
	}
}
