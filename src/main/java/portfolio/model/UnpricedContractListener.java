package portfolio.model;

import java.util.Collections;
import java.util.Map;

import javax.swing.SwingUtilities;

import jclient.ErrorCodes;

/**
 * A contract of the valuation with no usable price: its value in the base currency is asked for
 * (after the valuation has queued this request), and the request leaves unpricedRows when it comes
 * or the time is up.
 */
class UnpricedContractListener implements DlvCallback {

	static final int TIMEOUT_MS = 5000;

	final PortfolioValuation owner;
	final ErrorCodes contract;

	UnpricedContractListener(PortfolioValuation owner, ErrorCodes contract) {
		this.owner = owner;
		this.contract = contract;
		final PriceRequest request = new PriceRequest(Collections.singletonList(contract), TIMEOUT_MS, this);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				request.start();
			}
		});
	}

	public void onResult(final Map values) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				owner.unpricedRows.remove(UnpricedContractListener.this);
				Object value = values.get(Integer.valueOf(contract.getConid()));
				if (value == null || ((Number) value).doubleValue() == Double.MAX_VALUE) {
					owner.onPriceFailure(contract);
				} else {
					onPriced(((Number) value).doubleValue());
				}
			}
		});
	}

	/** The price came: the valuation is checked again. */
	void onPriced(double price) {
		owner.checkComplete();
	}
}
