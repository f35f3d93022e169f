package portfolio.model;

import jclient.RecordElement;
import jclient.record.RecordSourceBase;

/**
 * Listens to the prices of the contracts an investment values; a change asks for a refresh of the
 * portfolio.
 */
class AccountRecordListener extends RecordSourceBase {

	final InvestmentPlanner owner;

	AccountRecordListener(InvestmentPlanner owner) {
		this.owner = owner;
	}

	public void bind(RecordElement record) {
		owner.scheduleRefresh();
	}
}
