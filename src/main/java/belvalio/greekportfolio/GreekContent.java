package belvalio.greekportfolio;

import riskenv.risknav.AlarmCallbackIf;

/**
 * The content of a greek portfolio tab, fed by a risk alarm callback.
 */
public class GreekContent extends belvalio.AbstractContent {

	private AlarmCallbackIf alarmCallback;
	private long updated;
	private GreekPortfolioList items = new GreekPortfolioList();
	private MapOfIntervals intervals = new MapOfIntervals();

	public AlarmCallbackIf getAlarmCallback() {
		return alarmCallback;
	}

	public void setAlarmCallback(AlarmCallbackIf alarmCallback) {
		this.alarmCallback = alarmCallback;
	}

	/**
	 * Marks the content as refreshed from the current callback.
	 */
	public void update() {
		updated = System.currentTimeMillis();
	}

	public long getLastUpdate() {
		return updated;
	}

	/** The options of the portfolio. */
	public GreekPortfolioList getItems() {
		return items;
	}

	public void setItems(GreekPortfolioList items) {
		this.items = items;
	}

	/** The interval each greek's total is to stay in, by the greek's name. */
	public MapOfIntervals getIntervals() {
		return intervals;
	}
}
