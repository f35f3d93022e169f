package feature.market;

import jclient.ErrorCodes;
import jclient.TopView;
import jclient.record.KeepAlivePreference;

/**
 * The sizes of a contract as its market data holds them, in plain units.
 */
public class BasicDisplayView extends StandardDisplayView {
	public BasicDisplayView(ErrorCodes contract, TopView view, KeepAlivePreference preference) {
		super(contract, view, preference);
	}
}
