package feature.company.fundamentals;

import java.util.Collections;

import feature.company.fundamentals.types.ReportType;
import feature.company.ratios.CompanyRatios;

import jclient.ClientApplication;
import jclient.Contract2;
import jclient.ErrorCodes;
import jclient.record.KeepAlivePreference;

/**
 * Fundamentals reports of a streamed contract (the one the request's contract was made from): the
 * contract's fundamentals ticks are asked for
 * and, once its ratios are there, the listener gets them (a SNAPSHOT as loaded, an UPDATE as
 * updated); a contract that is not streamed, or whose ratios do not come within the wait, fails.
 */
public class FundamentalsService {
	private static final int POLL_MILLIS = 250;
	private static final int WAIT_MILLIS = 10000;

	public void request(Contract2 contract, ReportType type, FundamentalsListener listener) {
		ClientApplication app = ClientApplication.getInstance();
		ErrorCodes ec = contract == null ? null : contract.getDetails();
		if (ec == null || ErrorCodes.isEmpty(ec) || !ec.isSubscribed()) {
			listener.onFundamentalsFailed(contract, type, "No streamed contract for the fundamentals request");
			return;
		}
		app.subscribeTicks(ec, Collections.singletonList((torlerel.TorleRelTag) new torlerel.FundamentalsTick()));
		listener.onFundamentalsStatus(contract, type, "Fundamentals requested for " + ec.getSymbol());
		poll(contract, ec, type, listener, 0);
	}

	private void poll(Contract2 contract, ErrorCodes ec, ReportType type, FundamentalsListener listener, int waited) {
		CompanyRatios ratios = ec.records().get(KeepAlivePreference.AS_IS).getCompanyRatios();
		if (ratios != null && !CompanyRatios.isNotAvailable(ratios)) {
			if (type == ReportType.UPDATE) {
				listener.onFundamentalsUpdated(contract, type, new FundamentalsData(ratios));
			} else {
				listener.onFundamentalsLoaded(contract, type, new FundamentalsData(ratios));
			}
			return;
		}
		if (waited >= WAIT_MILLIS) {
			listener.onFundamentalsFailed(contract, type, "No fundamentals for " + ec.getSymbol());
			return;
		}
		obtator.jutils.thread.Scheduler.runLater(POLL_MILLIS, () -> poll(contract, ec, type, listener, waited + POLL_MILLIS));
	}
}
