package trader.common.qfilter;

/**
 * Is told when a filter changes.
 */
public interface FilterListener {

	void filterChanged(FilterEvent event);
}
