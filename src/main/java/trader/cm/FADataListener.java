package trader.cm;

/**
 * Told when the advisor's groups, profiles or models that it was registered for change.
 */
public interface FADataListener {
	void dataChanged();
}
