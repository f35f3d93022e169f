package trader.cm;

/**
 * Told when what it watches has changed.
 */
public interface ChangeCallback {

	void onTrigger();
}
