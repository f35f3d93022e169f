package feature.algotrader;

/**
 * The unit of a bar: the largest unit that divides the bar's duration (in seconds).
 */
public enum TimeUnit {
	SECOND(1), MINUTE(60), HOUR(3600), DAY(86400);

	private final long seconds;

	TimeUnit(long seconds) {
		this.seconds = seconds;
	}

	public long getSeconds() {
		return seconds;
	}

	public static TimeUnit getFromDuration(long durationSeconds) {
		TimeUnit result = SECOND;
		for (TimeUnit u : values()) {
			if (durationSeconds > 0 && durationSeconds % u.seconds == 0) {
				result = u;
			}
		}
		return result;
	}
}
