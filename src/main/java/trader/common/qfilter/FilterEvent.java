package trader.common.qfilter;

import java.util.EventObject;

/**
 * Tells that the text or settings of a filter changed.
 */
public class FilterEvent extends EventObject {

	public FilterEvent(Object source) {
		super(source);
	}
}
