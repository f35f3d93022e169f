package investment.analysis;

/**
 * A window that is closed and released by its owner.
 */
public interface DisposableWindow {

	void dispose();
}
