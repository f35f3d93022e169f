package feature.optionhedger.write;

import javax.swing.SwingUtilities;

import jclient.PositionRequestManager;

/**
 * Asks for the positions of the window's accounts; once each account answered, the results are
 * taken on the event thread.
 */
class ChameleonSubscription implements LoadListener {

	final AccountWriteRequest details;

	ChameleonSubscription(AccountWriteRequest details) {
		this.details = details;
	}

	void send() {
		WriteOptions.setBusy(WriteOptions.getOptionsTrl(details.owner), true);
		PositionRequestManager.getInstance().load(details.accounts, new PositionRequest(details.accounts, this));
	}

	public void onLoaded() {
		SwingUtilities.invokeLater(new PopulateResultsRunnable(this));
	}
}
