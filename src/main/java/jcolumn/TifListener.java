package jcolumn;

import feature.liquidhours.ResultHandler;
import feature.liquidhours.SessionResult;

/**
 * Any session result triggers a global refresh; failures are ignored and the column is unused.
 */
class TifListener implements ResultHandler {

	TifListener(TIFColumn column) {

		this.column = column;
	}

	@Override
	public void onResult(SessionResult result) {

		jutils.Refresher.INSTANCE.refresh();
	}

	@Override
	public void onFailure() {

	}

	private final TIFColumn column;


}
