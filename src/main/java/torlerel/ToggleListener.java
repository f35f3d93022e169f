package torlerel;

/**
 * Told when a subscription is switched on or off.
 */
public interface ToggleListener {
	void onToggle(boolean subscribe);
}
