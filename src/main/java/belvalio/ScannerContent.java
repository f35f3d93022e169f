package belvalio;

import scanner.MetricReqList;
import scanner.ScanType;
import scanner.ScannerType;

/**
 * One scan of a scanner window: its scan type, location and requested metrics.
 */
public class ScannerContent extends AbstractContent {

	private String scanCode;
	private String locationCode;
	private ScanType scanType;
	private MetricReqList metricRequests;
	private boolean readOnly;
	private scanner.Instrument instrument;
	private scanner.AdvancedFilter filter;

	/** The scan type's name as the server gives it; its code while the scan type is not known. */
	public String getName() {
		return scanType != null ? scanType.getDisplayName() : scanCode;
	}

	public String getScanCode() {
		return scanType != null ? scanType.getCode() : scanCode;
	}

	public void setScanCode(String scanCode) {
		this.scanCode = scanCode;
	}

	public String getLocationCode() {
		return locationCode;
	}

	public void setLocationCode(String locationCode) {
		this.locationCode = locationCode;
	}

	public ScanType getScanType() {
		return scanType;
	}

	public void setScanType(ScanType scanType) {
		this.scanType = scanType;
		if (scanType != null) {
			this.scanCode = scanType.getCode();
		}
	}

	public MetricReqList getMetricRequests() {
		return metricRequests;
	}

	public void setMetricRequests(MetricReqList metricRequests) {
		this.metricRequests = metricRequests;
	}

	/**
	 * A read-only scan is shown but its parameters cannot be edited.
	 */
	public boolean isReadOnly() {
		return readOnly;
	}

	public ScannerType getScannerType() {
		return ScannerType.MARKET_SCANNER;
	}

	@Override
	public String toString() {
		return "ScannerContent {scan=" + getScanCode() + "; location=" + locationCode + "}";
	}

	public scanner.Instrument getInstrument() {
		return instrument;
	}

	public void setInstrument(scanner.Instrument instrument) {
		this.instrument = instrument;
	}

	public scanner.AdvancedFilter getFilter() {
		return filter;
	}

	public void setFilter(scanner.AdvancedFilter filter) {
		this.filter = filter;
	}
}
