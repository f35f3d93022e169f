package belvalio.chart;


import java.util.List;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import jfix.SecurityType;

import solleza.xml.TapeFilterParameters;

/**
 * Settings of one graph of a chart: its contract, what it shows and its tape filters.
 */
public class TwsGraphSettings {

	private ErrorCodes contract;
	private String contractKey;
	private String detail;
	private String symbol;
	private String displaySymbol;
	private String listingExchange;
	private String primaryExchange;
	private String conid;
	private String currency;
	private String description;
	private String expiry;
	private String right;
	private String title;
	private String timeZoneId;
	private String tradingClass;
	private int multiplier;
	private double strike;
	private SecurityType secType;
	private List validExchanges;
	private boolean enabled = true;
	private boolean extendedHours;
	private boolean overlay;
	private boolean showVolume = true;
	private boolean detached;
	private boolean combo;
	private boolean composite;
	private boolean bidAsk;
	private boolean midpoint;
	private TapeFilterParameters filterParameters;
	private TapeFilterState tapeFilterState;
	private final CompositeChartContractData compositeData = new CompositeChartContractData();
	private solleza.settings.StudyList studies;
	private solleza.settings.HoursSetting hoursSetting;
	private SeriesSettings seriesSettings = new SeriesSettings();
	private solleza.settings.SeriesSetting activeSetting;

	public ErrorCodes getContract(ClientApplication app) {
		return contract;
	}

	public void setContract(ErrorCodes contract) {
		this.contract = contract;
		if (contract != null) {
			this.contractKey = contract.getSymbol() + '@' + contract.getExchange();
		}
	}

	public void setContext(ErrorCodes contract) {
		setContract(contract);
	}

	public void setChartContext(ErrorCodes contract) {
		setContract(contract);
	}

	public void setContractKey(String contractKey) {
		this.contractKey = contractKey;
	}

	/**
	 * The symbol of the contract, or the part of the contract key before the '@'.
	 */
	public String getSymbol() {
		if (symbol != null) {
			return symbol;
		}
		if (contract != null) {
			return contract.getSymbol();
		}
		if (contractKey == null) {
			return null;
		}
		int at = contractKey.indexOf('@');
		return at < 0 ? contractKey : contractKey.substring(0, at);
	}

	public String getDisplaySymbol() {
		return displaySymbol != null ? displaySymbol : getSymbol();
	}

	public String getListingExchange() {
		if (listingExchange != null) {
			return listingExchange;
		}
		if (contract != null) {
			return contract.getExchange();
		}
		int at = contractKey == null ? -1 : contractKey.indexOf('@');
		return at < 0 ? null : contractKey.substring(at + 1);
	}

	/**
	 * What tells a derivative apart: its expiry, strike and right.
	 */
	public String getDetail() {
		if (detail != null) {
			return detail;
		}
		StringBuilder sb = new StringBuilder();
		if (expiry != null && expiry.length() > 0) {
			sb.append(expiry);
		}
		if (strike != 0.0D) {
			sb.append(sb.length() > 0 ? " " : "").append(strike);
		}
		if (right != null && right.length() > 0) {
			sb.append(sb.length() > 0 ? " " : "").append(right);
		}
		return sb.toString();
	}

	public boolean isDerivative() {
		return getDetail().length() > 0;
	}

	public boolean isCombo() {
		return combo;
	}

	public boolean isComposite() {
		return composite;
	}

	public boolean isBidAsk() {
		return bidAsk;
	}

	public boolean isMidpoint() {
		return midpoint;
	}

	public boolean showsLastPrice() {
		return !bidAsk && !midpoint;
	}

	public boolean showsMidPrice() {
		return midpoint;
	}

	public boolean isDetached() {
		return detached;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	public void setDisplaySymbol(String displaySymbol) {
		this.displaySymbol = displaySymbol;
	}

	public void setListingExchange(String listingExchange) {
		this.listingExchange = listingExchange;
	}

	public void setPrimaryExchange(jclient.PrimaryExchange primaryExchange) {
		setPrimaryExchange(primaryExchange == null ? null : primaryExchange.getName());
	}

	public void setListingExchange(jclient.PrimaryExchange listingExchange) {
		setListingExchange(listingExchange == null ? null : listingExchange.getName());
	}

	public CompositeChartContractData getCompositeData() {
		return compositeData;
	}

	/** Bid and ask, midpoint, else last prices. */
	public GraphType getGraphType() {
		return bidAsk ? GraphType.BID_ASK : midpoint ? GraphType.MIDPOINT : GraphType.LAST;
	}

	/** The key of these settings in their chart's graphs: the symbol and the kind of prices. */
	public GraphKey getKey() {
		return createKey(getSymbol(), getGraphType());
	}

	public static GraphKey createKey(String symbol, GraphType type) {
		return new GraphKey(symbol, type);
	}

	public solleza.settings.StudyList getStudies() {
		return studies;
	}

	public void setStudies(solleza.settings.StudyList studies) {
		this.studies = studies;
	}

	public solleza.settings.HoursSetting getHoursSetting() {
		return hoursSetting;
	}

	public void setHoursSetting(solleza.settings.HoursSetting hoursSetting) {
		this.hoursSetting = hoursSetting;
	}

	public void setPrimaryExchange(String primaryExchange) {
		this.primaryExchange = primaryExchange;
	}

	public void setConid(String conid) {
		this.conid = conid;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setExpiry(String expiry) {
		this.expiry = expiry;
	}

	public void setRight(String right) {
		this.right = right;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTimeZoneId(String timeZoneId) {
		this.timeZoneId = timeZoneId;
	}

	public void setTradingClass(String tradingClass) {
		this.tradingClass = tradingClass;
	}

	public void setMultiplier(int multiplier) {
		this.multiplier = multiplier;
	}

	public void setStrike(double strike) {
		this.strike = strike;
	}

	public void setSecType(SecurityType secType) {
		this.secType = secType;
	}

	public void setValidExchanges(List validExchanges) {
		this.validExchanges = validExchanges;
	}

	/**
	 * These settings for another contract.
	 */
	public TwsGraphSettings forContract(ErrorCodes other) {
		TwsGraphSettings copy = copy();
		copy.symbol = null;
		copy.displaySymbol = null;
		copy.listingExchange = null;
		copy.setContract(other);
		return copy;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setExtendedHours(boolean extendedHours) {
		this.extendedHours = extendedHours;
	}

	public void setOverlay(boolean overlay) {
		this.overlay = overlay;
	}

	public void setShowVolume(boolean showVolume) {
		this.showVolume = showVolume;
	}

	public void setFilterParameters(TapeFilterParameters filterParameters) {
		this.filterParameters = filterParameters;
	}

	public void setTapeFilterParameters(TapeFilterParameters filterParameters) {
		setFilterParameters(filterParameters);
	}

	public void setTapeFilterState(TapeFilterState tapeFilterState) {
		this.tapeFilterState = tapeFilterState;
	}

	/** The tape filter state, under the name the filter settings' callers use. */
	public void setState(TapeFilterState tapeFilterState) {
		setTapeFilterState(tapeFilterState);
	}

	/** The tape filter parameters, under the name the filter settings' callers use. */
	public void setParameters(TapeFilterParameters filterParameters) {
		setFilterParameters(filterParameters);
	}

	private solleza.settings.TapeCategory tapeCategory;
	private java.util.List<jalrorio.ContractRecord> legs = new java.util.ArrayList<jalrorio.ContractRecord>();
	private LegSettings legSettings = LegSettings.UNSET;

	public LegSettings getLegSettings() {
		return legSettings;
	}

	public void setLegSettings(LegSettings legSettings) {
		this.legSettings = legSettings;
	}

	/** A copy that reads the trades of the contract's tape of that category. */
	public TwsGraphSettings forCategory(solleza.settings.TapeCategory category) {
		TwsGraphSettings copy = copy();
		copy.tapeCategory = category;
		return copy;
	}

	public solleza.settings.TapeCategory getTapeCategory() {
		return tapeCategory;
	}

	/** The combo whose legs the graph reads: the graph itself. */
	public TwsGraphSettings getComboContract() {
		return this;
	}

	public jalrorio.LegList getLegs() {
		return new jalrorio.LegList(legs);
	}

	/** A copy for one leg of the combo: the leg's own contract. */
	public TwsGraphSettings forLeg(jalrorio.ContractRecord leg) {
		TwsGraphSettings copy = copy();
		copy.combo = false;
		copy.legs = new java.util.ArrayList<jalrorio.ContractRecord>();
		copy.setContract(leg.getContract());
		return copy;
	}

	public void setFilter(TapeFilterState tapeFilterState) {
		setTapeFilterState(tapeFilterState);
	}

	public TapeFilterState getTapeFilterState() {
		return tapeFilterState;
	}

	private solleza.settings.ChartStyle style = solleza.settings.ChartStyle.DEFAULT;
	private solleza.settings.DataType dataType;

	public solleza.settings.ChartStyle getStyle() {
		return style;
	}

	public void setStyle(solleza.settings.ChartStyle style) {
		this.style = style;
	}

	public solleza.settings.DataType getDataType() {
		return dataType;
	}

	/** The data the graph shows: bid and ask, midpoints, else last prices. */
	public void setDataType(solleza.settings.DataType dataType) {
		this.dataType = dataType;
		bidAsk = dataType != null && dataType.isBidAsk();
		midpoint = dataType != null && dataType.isMidpoint();
	}

	public TapeFilterParameters getFilterParameters() {
		return filterParameters;
	}

	TwsGraphSettings copy() {
		TwsGraphSettings copy = new TwsGraphSettings();
		copy.contract = contract;
		copy.contractKey = contractKey;
		copy.detail = detail;
		copy.symbol = symbol;
		copy.displaySymbol = displaySymbol;
		copy.listingExchange = listingExchange;
		copy.primaryExchange = primaryExchange;
		copy.conid = conid;
		copy.currency = currency;
		copy.description = description;
		copy.expiry = expiry;
		copy.right = right;
		copy.title = title;
		copy.timeZoneId = timeZoneId;
		copy.tradingClass = tradingClass;
		copy.multiplier = multiplier;
		copy.strike = strike;
		copy.secType = secType;
		copy.validExchanges = validExchanges;
		copy.enabled = enabled;
		copy.extendedHours = extendedHours;
		copy.overlay = overlay;
		copy.showVolume = showVolume;
		copy.detached = detached;
		copy.combo = combo;
		copy.composite = composite;
		copy.bidAsk = bidAsk;
		copy.midpoint = midpoint;
		copy.filterParameters = filterParameters == null ? null : filterParameters.copy();
		copy.tapeFilterState = tapeFilterState == null ? null : tapeFilterState.copy();
		copy.seriesSettings.getItems().addAll(seriesSettings.getItems());
		copy.activeSetting = activeSetting;
		copy.legSettings = legSettings;
		copy.legs.addAll(legs);
		copy.studies = studies;
		copy.hoursSetting = hoursSetting;
		copy.style = style;
		copy.dataType = dataType;
		copy.tapeCategory = tapeCategory;
		return copy;
	}

	public SeriesSettings getSeriesSettings() {
		return seriesSettings;
	}

	public void setActiveSetting(solleza.settings.SeriesSetting activeSetting) {
		this.activeSetting = activeSetting;
	}

	/** The series a graph plots. */
	public static class SeriesSettings {
		private final List items = new java.util.ArrayList();

		public List getItems() {
			return items;
		}
	}
}
