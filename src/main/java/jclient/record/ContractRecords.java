package jclient.record;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import jclient.MarketDataRecord;

/**
 * The market data records of one contract: one record serves every keep-alive preference. The
 * recipients are who takes the contract's RFQ and greek portfolio ticks.
 */
public class ContractRecords {
	private final MarketDataRecord record = new MarketDataRecord();
	private final Recipients recipients = new Recipients();

	public ContractRecords(jclient.ErrorCodes contract) {
		record.setContract(contract);
	}

	public MarketDataRecord get(KeepAlivePreference preference) {
		return record;
	}

	public Recipients recipients() {
		return recipients;
	}

	/** Who takes the contract's RFQ and greek portfolio ticks. */
	public static class Recipients {
		private final Set<Object> rfqRecipients = new CopyOnWriteArraySet<Object>();
		private final Set<Object> greekPortfolioRecipients = new CopyOnWriteArraySet<Object>();

		public Set<Object> rfqRecipients() {
			return rfqRecipients;
		}

		public Set<Object> greekPortfolioRecipients() {
			return greekPortfolioRecipients;
		}
	}
}
