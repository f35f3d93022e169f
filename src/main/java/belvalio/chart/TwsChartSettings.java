package belvalio.chart;

import java.util.LinkedHashMap;
import java.util.Map;

import jclient.Contract;
import jclient.ErrorCodes;

import jutils.MarketCalendar;

import solleza.settings.TimePeriod;

/**
 * Settings of a chart window: its graphs, time span, modes and window bounds.
 */
public class TwsChartSettings {

	private String id;
	private TwsGraphSettings mainGraph = new TwsGraphSettings();
	private final Map<Object, TwsGraphSettings> graphs = new LinkedHashMap<Object, TwsGraphSettings>();
	private TimePeriod timePeriod = TimePeriod.DEFAULT;
	private String step;
	private MarketCalendar start;
	private MarketCalendar end;
	private boolean live;
	private boolean persistent = true;
	private boolean streaming;
	private boolean tapeMode;
	private boolean timeSalesMode;
	private boolean extendedHours;
	private boolean inverted;
	private boolean linked;
	private boolean iconified;
	private boolean backgroundPaintingDisabled;
	private int windowX;
	private int windowY;
	private int windowWidth;
	private int windowHeight;
	private TwsChartAnnotation$ArrowType arrowType = TwsChartAnnotation$ArrowType.LINE;

	public static String getDisplayName(ErrorCodes contract) {
		if (contract == null) {
			return "";
		}
		String exchange = contract.getExchange();
		return exchange == null || exchange.length() == 0 ? contract.getSymbol() : contract.getSymbol() + " @" + exchange;
	}

	/** The contract's name and its studies, e.g. "IBM @SMART (SMA, RSI)". */
	public static String createTitle(ErrorCodes contract, solleza.settings.StudyList studies) {
		String name = getDisplayName(contract);
		return studies == null || studies.isEmpty() ? name : name + " " + studies.toString().replace('[', '(').replace(']', ')');
	}

	public static String describe(ErrorCodes contract) {
		return getDisplayName(contract);
	}

	public static String getDescription(Contract contract) {
		return contract == null ? "" : String.valueOf(contract);
	}

	public TwsChartSettings copy() {
		TwsChartSettings copy = new TwsChartSettings();
		copy.id = id;
		copy.mainGraph = mainGraph.copy();
		for (Map.Entry<Object, TwsGraphSettings> e : graphs.entrySet()) {
			copy.graphs.put(e.getKey(), e.getValue() == mainGraph ? copy.mainGraph : e.getValue().copy());
		}
		copy.timePeriod = timePeriod;
		copy.step = step;
		copy.start = start;
		copy.end = end;
		copy.live = live;
		copy.persistent = persistent;
		copy.streaming = streaming;
		copy.tapeMode = tapeMode;
		copy.timeSalesMode = timeSalesMode;
		copy.extendedHours = extendedHours;
		copy.inverted = inverted;
		copy.linked = linked;
		copy.iconified = iconified;
		copy.backgroundPaintingDisabled = backgroundPaintingDisabled;
		copy.windowX = windowX;
		copy.windowY = windowY;
		copy.windowWidth = windowWidth;
		copy.windowHeight = windowHeight;
		copy.arrowType = arrowType;
		return copy;
	}

	/** The arrow the chart's Add Arrow tool draws. */
	public TwsChartAnnotation$ArrowType getArrowType() {
		return arrowType;
	}

	public void setArrowType(TwsChartAnnotation$ArrowType arrowType) {
		this.arrowType = arrowType;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Map<Object, TwsGraphSettings> getGraphs() {
		return graphs;
	}

	public TwsGraphSettings getMainGraph() {
		return mainGraph;
	}

	public TwsGraphSettings getGraphSettings() {
		return mainGraph;
	}

	/**
	 * The main graph once it has a contract, otherwise null.
	 */
	public TwsGraphSettings getPrimary() {
		return mainGraph.getSymbol() == null ? null : mainGraph;
	}

	public TimePeriod getTimePeriod() {
		return timePeriod;
	}

	public void setTimePeriod(TimePeriod timePeriod) {
		this.timePeriod = timePeriod;
	}

	/** The bar size, e.g. "5 mins"; null for the chart's default. */
	public String getStep() {
		return step;
	}

	public void setStep(String step) {
		this.step = step;
	}

	public void setPeriod(TimePeriod timePeriod) {
		setTimePeriod(timePeriod);
	}

	public void setStart(MarketCalendar start) {
		this.start = start;
	}

	public void setEnd(MarketCalendar end) {
		this.end = end;
	}

	/** A live chart keeps its last bar at the last price. */
	public boolean isLastPriceTracking() {
		return live;
	}

	public void setLive(boolean live) {
		this.live = live;
	}

	public void setPersistent(boolean persistent) {
		this.persistent = persistent;
	}

	public void setStreaming(boolean streaming) {
		this.streaming = streaming;
	}

	public void setTapeMode(boolean tapeMode) {
		this.tapeMode = tapeMode;
	}

	public void setTimeSalesMode(boolean timeSalesMode) {
		this.timeSalesMode = timeSalesMode;
	}

	public void setExtendedHours(boolean extendedHours) {
		this.extendedHours = extendedHours;
	}

	public void setInverted(boolean inverted) {
		this.inverted = inverted;
	}

	public boolean isLinked() {
		return linked;
	}

	public boolean isIconified() {
		return iconified;
	}

	public boolean isBackgroundPaintingDisabled() {
		return backgroundPaintingDisabled;
	}

	public boolean hasWindowBounds() {
		return windowWidth > 0 && windowHeight > 0;
	}

	public int getWindowX() {
		return windowX;
	}

	public int getWindowY() {
		return windowY;
	}

	public int getWindowWidth() {
		return windowWidth;
	}

	public int getWindowHeight() {
		return windowHeight;
	}

	@Override
	public String toString() {
		return "TwsChartSettings[" + id + "," + mainGraph.getSymbol() + "," + timePeriod + "]";
	}
}
