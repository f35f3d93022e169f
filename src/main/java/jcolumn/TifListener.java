package jcolumn;

import feature.liquidhours.ResultHandler;
import feature.liquidhours.SessionResult;

/**
 * Any session update triggers a global refresh; resets are ignored and the column is unused.
 */
class TifListener implements ResultHandler {

	TifListener(TIFColumn column) {

		this.column = column;
	}

	@Override
	public void onUpdate(SessionResult result) {

		jutils.Refresher.INSTANCE.refresh();
	}

	@Override
	public void onReset() {

	}

	private final TIFColumn column;


}
