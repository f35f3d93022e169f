package scanner;

import solleza.xml.CancelQuery;
import solleza.xml.Query;
import solleza.xml.QueryKey;

import rallero.HmdsRequestType;
import rallero.paced.PacedRequest;

/**
 * One scan asked of the server: its answer (a ScanResponse) names the query by its key.
 */
public class ScanSubscriptionRequest implements PacedRequest {

	static final String PREFIX = "Scanner";
	private static final String TYPE_SUFFIX = " SCANNER";
	private static int sequence = 0;

	private QueryKey requestId;
	private final String instrument;
	private final String locations;
	private final String scanCode;
	private final Filter filter;
	private final int maxItems;

	public ScanSubscriptionRequest(String instrument, String locations, String scanCode, Filter filter, int maxItems) {
		this.instrument = instrument;
		this.locations = locations;
		this.scanCode = scanCode;
		this.filter = filter;
		this.maxItems = maxItems;
	}

	public PacedRequest copy() {
		ScanSubscriptionRequest copy = new ScanSubscriptionRequest(instrument, locations, scanCode, filter, maxItems);
		copy.requestId = getRequestId();
		return copy;
	}

	public Query createQuery() {
		ScanSubscription query = new ScanSubscription();
		query.setKey(getRequestId());
		query.setInstrument(instrument);
		query.setLocations(locations);
		query.setScanCode(scanCode);
		if (filter != null && !filter.isEmpty()) {
			query.setFilter(filter);
		}
		query.setMaxItems(maxItems);
		return query;
	}

	public CancelQuery createCancelQuery() {
		return new CancelQuery(getRequestId().toString(), HmdsRequestType.SCANNER_SUBSCRIPTION_CANCEL);
	}

	public boolean isFinished() {
		return false;
	}

	public String getScanCode() {
		return scanCode;
	}

	private synchronized QueryKey getRequestId() {
		if (requestId == null) {
			synchronized (ScanSubscriptionRequest.class) {
				sequence++;
				requestId = new QueryKey(PREFIX + sequence, TYPE_SUFFIX, 0);
			}
		}
		return requestId;
	}
}
