package talrenex;

/**
 * Told once a load has completed.
 */
public interface CompletionListener {

	void onComplete();
}
