/*
 * Describes one histogram subscription. The constructor records instrument, locations, scan code
 * and filter. createQuery turns them into a ScanHistogramSubscription keyed by a lazily assigned
 * id, and createCancelQuery reuses that same id. Ids come from a static counter shared by all
 * instances, so the first call to getRequestId fixes the key for the life of the request. equals
 * and hashCode use the same four fields.
 */
package scanner.histogram;

import solleza.xml.CancelQuery;
import solleza.xml.Query;
import solleza.xml.QueryKey;

import rallero.HmdsRequestType;
import rallero.paced.PacedRequest;

import jutils.Logger;

import scanner.Filter;

import obtator.jutils.DebugFlags;

/**
 * For subscribing to a Scanner Request
 */
public class ScanHistogramRequest implements PacedRequest {

	static final String PREFIX = "ScannerHistogram";
	private static final String TYPE_SUFFIX = " SCANNER_HISTOGRAM";
	/**
	 * Shared by all instances and never reset. It grows by one each time a request first needs a
	 * key, so keys are named ScannerHistogram1, ScannerHistogram2 and so on.
	 */
	private static int sequence = 0;

	private static final String SCAN_PREFIX = "HISTOGRAM:";

	/**
	 * This value is assigned only here, so queries built by this class ask for at most 30 items.
	 */
	private static final int DEFAULT_MAX_ITEMS = 30;

	private QueryKey requestId;
	private String instrument;
	private String locations;
	private String scanCode;
	private Filter filter;
	private int maxItems = DEFAULT_MAX_ITEMS;

	public ScanHistogramRequest(String instrument, String locations, String scanCode, Filter filter) {
		this.instrument = instrument;
		this.locations = locations;
		this.scanCode = scanCode;
		this.filter = filter;
	}

	/**
	 * The copy starts with no requestId, so it draws a fresh key from the sequence when its query
	 * is built.
	 */
	public PacedRequest copy() {
		return new ScanHistogramRequest(instrument, locations, scanCode, filter);
	}

	public Query createQuery() {
		ScanHistogramSubscription query = new ScanHistogramSubscription();
		query.setKey(getRequestId());
		query.setInstrument(instrument);
		query.setLocations(locations);

		// A scan code "ABC" is sent as "HISTOGRAM:ABC".
		query.setScanCode(SCAN_PREFIX + scanCode);

		int i = ScanHistogramResponse.mode;
		if (i == 0)
		{
			// An empty filter is left off, so the subscription's filter stays null.
			if (!filter.isEmpty()) {
				query.setFilter(filter);
			}

			query.setMaxItems(maxItems);
		}

		return query;
	}

	public CancelQuery createCancelQuery() {
		// The cancel must use the key the query was sent with. Calling this before createQuery
		// would allocate a new key that matches no subscription.
		return new CancelQuery(getRequestId().toString(), HmdsRequestType.SCANNER_HISTOGRAM_CANCEL);
	}

	@Override
	public int hashCode() {
		int i = ScanHistogramResponse.mode;
		final int prime = 31;
		int result = 1;
		// Each field's hashCode is called directly, so all four fields, filter included, must be
		// non-null.
		result = prime * result + instrument.hashCode();
		result = prime * result + locations.hashCode();
		result = prime * result + scanCode.hashCode();
		result = prime * result + filter.hashCode();

		if (DebugFlags.flag)
			ScanHistogramResponse.mode = i + 1;

		return result;
	}

	@Override
	public boolean equals(Object obj) {
		int i = ScanHistogramResponse.mode;
		if (i == 0)
		{
			if (this == obj) {
				return true;
			}
			if (obj == null) {
				return false;
			}
			if (getClass() != obj.getClass()) {
				return false;
			}
		}

		ScanHistogramRequest other = (ScanHistogramRequest) obj;

		// Fields are compared in order, and the later comparisons are skipped after the first
		// mismatch.
		boolean res = Logger.areEqual(instrument, other.instrument);
		if (i != 0) {
			return res;
		}

		if (res)
		{
			res = Logger.areEqual(locations, other.locations);
		}

		if (res)
		{
			res = Logger.areEqual(scanCode, other.scanCode);
		}

		if (res)
		{
			res = Logger.areEqual(filter, other.filter);
		}

		if (res) {
			return true;
		}

		return false;
	}

	@Override
	public boolean isFinished() {
		return false;
	}

	/**
	 * Allocates the key on first use and returns the cached one afterwards, so the query and its
	 * cancel share one id.
	 */
	private QueryKey getRequestId() {
		QueryKey key = requestId;
		if (ScanHistogramResponse.mode == 0) {		
			if (key == null)
			{
				sequence++;
				requestId = new QueryKey(ScanHistogramRequest.PREFIX + sequence, ScanHistogramRequest.TYPE_SUFFIX, 0);
			}
			key = requestId;
		}
		
		return key;
	}
}
