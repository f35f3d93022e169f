/*
 * Wraps one tape row as a tick built from a historical tick, a realtime tick or a bare separator
 * time, each stamped with a sequence number from a class-wide counter. The factory methods are the
 * entry points. fromRealtimeTick copies the quote and trade fields, derives flagSet from the raw
 * flags, and passes price and midpoint through the contract's price converter when flagSet is
 * clear. The hasValid methods defer to Logger.isValid, while the hasUsable methods also demand a
 * positive value. The static enabled flag, read here and by the other tape classes, switches many
 * methods to a shorter path.
 */
package feature.tape.data;

import com.ib.chart.timesales.RealtimeTick;
import com.ib.chart.timesales.Tick2;

import solleza.xml.HistoricalTick;

import jclient.ErrorCodes;

import veldaren.plaf.buttons.NavigationDirection;

import jutils.Logger;

public class TapeTickData extends Tick2 {

	/**
	 * Incremented by every constructor under the class lock, so each tick gets a distinct sequence
	 * until the int wraps.
	 */
	private static int idCounter = 0;

	private final int sequence;
	/**
	 * Set by the historical and realtime constructors. Separators, built through the protected
	 * constructor, leave it null.
	 */
	private TapeFeedType feedType;

	private int rawFlags;
	private boolean flagSet;
	private boolean secondaryFlag;
	public static boolean enabled;

	public int getSequence() {
		return sequence;
	}

	public TapeFeedType getFeedType() {
		return feedType;
	}

	public int getRawFlags() {
		return rawFlags;
	}

	public boolean isFlagSet() {
		return flagSet;
	}

	public boolean isSecondaryFlag() {
		return secondaryFlag;
	}

	public void setFeedType(TapeFeedType type) {
		feedType = type;
	}

	public void setFlagSet(boolean flag) {
		flagSet = flag;
	}

	public void setSecondaryFlag(boolean flag) {
		secondaryFlag = flag;
	}

	protected TapeTickData(long seconds) {
		super(seconds, 0L);

		synchronized (TapeTickData.class) {
			sequence = idCounter++;
		}
	}

	private TapeTickData(HistoricalTick historicalTick, TapeTickType tickType) {
		super(historicalTick.getTime(), 0L);

		synchronized (TapeTickData.class) {
			sequence = idCounter++;
		}

		feedType = TapeFeedType.HISTORICAL_TICK;

		// The tick type decides which historical fields are copied onto this row.
		tickType.setFromTick(this, historicalTick);
	}

	private TapeTickData(RealtimeTick realtimeTick) {
		super(realtimeTick.getTime(), 0L);

		boolean flag = TapeTickData.enabled;
		synchronized (TapeTickData.class) {
			sequence = idCounter++;
		}

		// rawFlags keeps the source value unchanged. With enabled clear, flagSet is true only when
		// the flags exceed 1: for example, 1 gives false and 3 gives true.
		rawFlags = realtimeTick.getFlags();

		int flags = rawFlags;
		if (!flag) {
			flags = flags > 1 ? 1 : 0;
		}
		flagSet = (flags & 1) != 0;
		feedType = TapeFeedType.REALTIME_TICK;

		setBidSize(realtimeTick.getBidSize());
		setBidPrice(realtimeTick.getBidPrice());
		setAskSize(realtimeTick.getAskSize());
		setAskPrice(realtimeTick.getAskPrice());
		setSize(realtimeTick.getSize());
		setPrice(realtimeTick.getPrice());
		setAttributes(realtimeTick.getAttributes());
		setExchange(realtimeTick.getExchange());

		// The midpoint is only set when neither side equals Double.MAX_VALUE
		double ask = realtimeTick.getAskPrice();
		double bid = realtimeTick.getBidPrice();
		// With enabled clear, an ask equal to Double.MAX_VALUE returns before any midpoint is set;
		// otherwise the bid is tested the same way. For example, an ask of 10.0 and a bid of 9.5
		// give a midpoint of 9.75.
		int infCheck = ask > Double.MAX_VALUE ? 1 : (ask == Double.MAX_VALUE ? 0 : -1);
		if (!flag) {
			if (infCheck == 0) {
				return;
			}
			infCheck = bid > Double.MAX_VALUE ? 1 : (bid == Double.MAX_VALUE ? 0 : -1);
		}
		if (infCheck != 0) {
			setMidPrice((ask + bid) / 2.0D);
		}
	}

	public boolean hasValidBid() {
		return Logger.isValid(getBidValue());
	}

	public boolean hasValidAsk() {
		return Logger.isValid(getAskValue());
	}

	public boolean hasValidLast() {
		return Logger.isValid(getLastValue());
	}

	public boolean hasValidVolume() {
		return Logger.isValid(getVolumeValue());
	}

	public boolean hasUsableBidPrice() {
		return isUsableValue(getBidPrice());
	}

	public boolean hasUsableAskPrice() {
		return isUsableValue(getAskPrice());
	}

	/**
	 * A positive start time below both max markers is usable. A zero time is accepted only when
	 * allowsZero says so, and negative or marker values are rejected.
	 */
	public boolean hasUsableTime() {
		boolean flag = TapeTickData.enabled;
		long time = getStartTime();

		boolean usable = isUsableValue(time);
		if (flag) {
			return usable;
		}

		if (!usable) {
			if (time != 0L) {
				return false;
			}
			return allowsZero();
		}

		return true;
	}

	public boolean hasUsableLastPrice() {
		return isUsableValue(getLastPrice());
	}

	public boolean hasValidSpread() {
		return Logger.isValid(getSpread());
	}

	public boolean hasUsableBidSize() {
		return isUsableValue(getBidSize());
	}

	public boolean hasUsableAskSize() {
		return isUsableValue(getAskSize());
	}

	/**
	 * Applies the same rule as hasUsableTime, but to the end time.
	 */
	public boolean hasUsableEndTime() {
		boolean flag = TapeTickData.enabled;
		long time = getEndTime();

		boolean usable = isUsableValue(time);
		if (flag) {
			return usable;
		}

		if (!usable) {
			if (time != 0L) {
				return false;
			}
			return allowsZero();
		}

		return true;
	}

	public boolean hasUsableLastSize() {
		return isUsableValue(getLastSize());
	}

	public boolean hasValidCount() {
		return Logger.isValid(getCountValue());
	}

	/**
	 * A double counts as usable only when Logger.isValid accepts it and it is above zero.
	 */
	private boolean isUsableValue(double value) {
		return Logger.isValid(value) && value > 0;
	}

	// Usable when positive and neither Integer.MAX_VALUE nor Long.MAX_VALUE
	private boolean isUsableValue(long value) {
		boolean flag = TapeTickData.enabled;
		int check = value < 0L ? -1 : (value == 0L ? 0 : 1);
		// With enabled set, only the sign test applies, so any positive value passes.
		if (flag) {
			return (check & 1) != 0;
		}

		if (check <= 0) {
			return (0 & 1) != 0;
		}

		// For example, 2147483647 is rejected as a marker, while 2147483648 passes on to the
		// Long.MAX_VALUE check.
		check = value < 2147483647L ? -1 : (value == 2147483647L ? 0 : 1);

		if (check == 0) {
			return (0 & 1) != 0;
		}

		check = (value < Long.MAX_VALUE) ? -1 : ((value == Long.MAX_VALUE) ? 0 : 1);

		return check != 0;
	}

	public static TapeTickData fromHistoricalTick(HistoricalTick historicalTick, TapeTickType tickType, ErrorCodes ec) {
		TapeTickData tick = new TapeTickData(historicalTick, tickType);
		tick.setContract(ec);
		tick.setFeedType(TapeFeedType.HISTORICAL_TICK);
		return tick;
	}

	public static TapeTickData fromRealtimeTick(RealtimeTick realtimeTick, ErrorCodes ec) {
		TapeTickData tick = new TapeTickData(realtimeTick);

		if (TapeTickData.enabled) {
			return tick;
		}

		// With enabled clear, conversion runs only for ticks without flagSet and applies the
		// contract's converter to both price and midpoint. With enabled set, the tick is returned
		// with neither conversion nor contract.
		if (!tick.isFlagSet()) {
			double price = tick.getPrice();
			price = ec.getPriceConverter().convert(price);
			tick.setPrice(price);

			double midPrice = tick.getMidPrice();
			midPrice = ec.getPriceConverter().convert(midPrice);
			tick.setMidPrice(midPrice);
		}

		tick.setContract(ec);

		return tick;
	}

	public static TapeTickData createSeparator(long time, long leftValue, long rightValue, NavigationDirection direction) {
		// Defaults to a trading-day boundary through the four-argument TapeSeparator constructor.
		return new TapeSeparator(time, leftValue, rightValue, direction);
	}

	public static TapeTickData createGapSeparator(long time) {
		return new TapeSeparator(time, TapeSeparatorRow.Type.GAP);
	}

	public static TapeTickData createCalendarDaySeparator(long time) {
		return new TapeSeparator(time, TapeSeparatorRow.Type.CALENDAR_DAY_BOUNDARY);
	}

	@Override
	public boolean equals(Object obj) {
		// Compares fields in this order, stopping at the first difference: time, price, start
		// time, bid price, bid size, ask price, ask size, last price, spread. Sequence and feed
		// type are not compared, so two ticks with equal fields count as equal.
		boolean flag = TapeTickData.enabled;
		if (!flag) {
			if (obj == this) {
				return true;
			}
		}

		if (!flag) {
			if (!(obj instanceof TapeTickData)) {
				return false;
			}
		}

		TapeTickData other = (TapeTickData) obj;
		long otherTime = other.getTime();
		long time = getTime();
		int cmp = otherTime < time ? -1 : (otherTime == time ? 0 : 1);
		if (!flag) {
			if (cmp != 0) {
				return (0 & 1) != 0;
			}
			double otherPrice = other.getPrice();
			double price = getPrice();
			// A NaN price never matches, since NaN fails both the greater-than and the equality
			// test and yields -1.
			cmp = otherPrice > price ? 1 : (otherPrice == price ? 0 : -1);
		}
		if (!flag) {
			if (cmp != 0) {
				return (0 & 1) != 0;
			}
			long otherStartTime = other.getStartTime();
			long startTime = getStartTime();
			cmp = otherStartTime < startTime ? -1 : (otherStartTime == startTime ? 0 : 1);
		}
		if (!flag) {
			if (cmp != 0) {
				return (0 & 1) != 0;
			}
			double otherBidPrice = other.getBidPrice();
			double bidPrice = getBidPrice();
			cmp = otherBidPrice > bidPrice ? 1 : (otherBidPrice == bidPrice ? 0 : -1);
		}
		if (!flag) {
			if (cmp != 0) {
				return (0 & 1) != 0;
			}
			long otherBidSize = other.getBidSize();
			long bidSize = getBidSize();
			cmp = otherBidSize < bidSize ? -1 : (otherBidSize == bidSize ? 0 : 1);
		}
		if (!flag) {
			if (cmp != 0) {
				return (0 & 1) != 0;
			}
			double otherAskPrice = other.getAskPrice();
			double askPrice = getAskPrice();
			cmp = otherAskPrice > askPrice ? 1 : (otherAskPrice == askPrice ? 0 : -1);
		}
		if (!flag) {
			if (cmp != 0) {
				return (0 & 1) != 0;
			}
			long otherAskSize = other.getAskSize();
			long askSize = getAskSize();
			cmp = otherAskSize < askSize ? -1 : (otherAskSize == askSize ? 0 : 1);
		}
		if (!flag) {
			if (cmp != 0) {
				return (0 & 1) != 0;
			}
			cmp = other.getLastPrice() == getLastPrice() ? 0 : 1;
		}
		if (!flag) {
			if (cmp != 0) {
				return (0 & 1) != 0;
			}
			double otherSpread = other.getSpread();
			double spread = getSpread();
			cmp = otherSpread > spread ? 1 : (otherSpread == spread ? 0 : -1);
		}
		if (flag) {
			return (cmp & 1) != 0;
		}

		return cmp == 0;
	}
}
