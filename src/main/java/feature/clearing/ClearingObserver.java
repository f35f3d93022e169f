package feature.clearing;

/**
 * Hears that the clearing of the account's trades changed.
 */
public interface ClearingObserver {

	void onClearingChanged(ClearingEvent event);
}
