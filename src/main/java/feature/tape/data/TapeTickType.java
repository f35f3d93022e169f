package feature.tape.data;

import com.ib.chart.timesales.Tick2;

import solleza.xml.HistoricalTick;

/**
 * The historical tick query a tick came from; each copies its own fields into a tape row.
 */
public enum TapeTickType {
	LAST {
		public void setFromTick(TapeTickData data, HistoricalTick tick) {
			data.setPrice(tick.getPrice());
			data.setSize(tick.getSize());
			data.setExchange(tick.getExchange());
			data.setAttributes(tick.getAttributes());
			data.setTickType(Tick2.TYPE_LAST);
		}
	},
	MIDPOINT {
		public void setFromTick(TapeTickData data, HistoricalTick tick) {
			data.setMidPrice(tick.getPrice());
		}
	},
	BID {
		public void setFromTick(TapeTickData data, HistoricalTick tick) {
			data.setBidPrice(tick.getPrice());
			data.setBidSize(tick.getSize());
		}
	},
	ASK {
		public void setFromTick(TapeTickData data, HistoricalTick tick) {
			data.setAskPrice(tick.getPrice());
			data.setAskSize(tick.getSize());
		}
	};

	public abstract void setFromTick(TapeTickData data, HistoricalTick tick);
}
