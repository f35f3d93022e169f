package feature.tape.query;

/**
 * Volume and VWAP of the day up to a time.
 */
public class StatsSummary {
	private long time;
	private long volume = Long.MAX_VALUE;
	private double vwap = Double.MAX_VALUE;

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public long getVolume() {
		return volume;
	}

	public void setVolume(long volume) {
		this.volume = volume;
	}

	public double getVwap() {
		return vwap;
	}

	public void setVwap(double vwap) {
		this.vwap = vwap;
	}

	public StatsSummary copy() {
		StatsSummary s = new StatsSummary();
		s.time = time;
		s.volume = volume;
		s.vwap = vwap;
		return s;
	}

	public String toString() {
		return "StatsSummary[time=" + time + " volume=" + volume + " vwap=" + vwap + "]";
	}
}
