/*
 * Marks a break in the tape as a tick-shaped row: a tick subclass flagged through
 * setSeparator(true) that carries a navigation direction, a start and end value, and one of three
 * kinds (gap, calendar-day boundary or trading-day boundary). The package-private constructors all
 * chain into the five-argument one. The four-argument form defaults to a trading-day boundary. The
 * two-argument form leaves both values at zero and the direction null.
 */
package feature.tape.data;

import veldaren.plaf.buttons.NavigationDirection;

public class TapeSeparator extends TapeTickData {
	private final NavigationDirection direction;
	private final long startValue;
	private final long endValue;
	private final TapeSeparatorRow.Type separatorType;

	public NavigationDirection getDirection() {
		return direction;
	}

	public long getStartValue() {
		return startValue;
	}

	public long getEndValue() {
		return endValue;
	}

	public boolean isGap() {
		return separatorType == TapeSeparatorRow.Type.GAP;
	}

	public boolean isCalendarDayBoundary() {
		return separatorType == TapeSeparatorRow.Type.CALENDAR_DAY_BOUNDARY;
	}

	public boolean isTradingDayBoundary() {
		return separatorType == TapeSeparatorRow.Type.TRADING_DAY_BOUNDARY;
	}

	TapeSeparator(long timeSeconds, long startValue, long endValue, NavigationDirection direction, TapeSeparatorRow.Type separatorType) {
		super(timeSeconds);
		setSeparator(true);

		this.direction = direction;
		this.startValue = startValue;
		this.endValue = endValue;
		this.separatorType = separatorType;
	}

	TapeSeparator(long timeSeconds, long startValue, long endValue, NavigationDirection direction) {
		this(timeSeconds, startValue, endValue, direction, TapeSeparatorRow.Type.TRADING_DAY_BOUNDARY);
	}

	TapeSeparator(long timeSeconds, TapeSeparatorRow.Type separatorType) {
		this(timeSeconds, 0L, 0L, null, separatorType);
	}

	@Override
	public boolean equals(Object obj) {
		// When the shared enabled flag is set, any TapeSeparator counts as equal. Otherwise two
		// separators match on timestamp, direction and kind, and their start and end values are
		// ignored.
		boolean flag = TapeTickData.enabled;
		if (!flag) {
			if (obj == this) {
				return true;
			}
		}

		boolean isSeparator = obj instanceof TapeSeparator;
		if (flag) {
			return isSeparator;
		}

		if (!isSeparator) {
			return (0 & 1) != 0;
		}

		TapeSeparator other = (TapeSeparator) obj;

		if (getTimestamp() != other.getTimestamp()) {
			return (0 & 1) != 0;
		}

		if (direction != other.direction) {
			return (0 & 1) != 0;
		}

		return separatorType == other.separatorType;
	}
}
