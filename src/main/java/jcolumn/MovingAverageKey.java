package jcolumn;

/**
 * Which moving average a column shows: type, number of bars, bar duration (seconds) and offset
 * in bars.
 */
public class MovingAverageKey {
	public enum AverageType {
		SIMPLE("SMA"), EXPONENTIAL("EMA");

		private final String algorithm;

		AverageType(String algorithm) {
			this.algorithm = algorithm;
		}

		public String algorithm() {
			return algorithm;
		}
	}

	private final AverageType averageType;
	private final int length;
	private final long barDuration;
	private final int offset;

	public MovingAverageKey(AverageType averageType, int length, long barDuration, int offset) {
		this.averageType = averageType;
		this.length = length;
		this.barDuration = barDuration;
		this.offset = offset;
	}

	public AverageType getAverageType() {
		return averageType;
	}

	public int getLength() {
		return length;
	}

	public long getBarDuration() {
		return barDuration;
	}

	public int getOffset() {
		return offset;
	}

	public int compareKey(MovingAverageKey other) {
		int r = averageType.compareTo(other.averageType);
		if (r == 0) {
			r = Integer.compare(length, other.length);
		}
		if (r == 0) {
			r = Long.compare(barDuration, other.barDuration);
		}
		return r != 0 ? r : Integer.compare(offset, other.offset);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof MovingAverageKey && compareKey((MovingAverageKey) o) == 0;
	}

	@Override
	public int hashCode() {
		return ((averageType.hashCode() * 31 + length) * 31 + (int) barDuration) * 31 + offset;
	}
}
