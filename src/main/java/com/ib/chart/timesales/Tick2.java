package com.ib.chart.timesales;

import jclient.ErrorCodes;

import jutils.Logger;

/**
 * One row of a time and sales table or of the tape: a trade, a quote or both at one time. Values
 * not received yet hold Double.MAX_VALUE / Long.MAX_VALUE; the "last" values are the ones of the
 * row before, carried over by linkPrevious.
 */
public class Tick2 {
	public static int flag;

	public static final int TYPE_NONE = 0;
	public static final int TYPE_LAST = 1;
	public static final int TYPE_BID = 2;
	public static final int TYPE_ASK = 3;
	public static final int TYPE_MIDPOINT = 4;
	public static final int TYPE_TRADE = 5;

	private long time;
	private int seq;
	private int tickType = TYPE_NONE;
	private ErrorCodes contract;
	private String exchange;
	private int attributes;

	private double price = Double.MAX_VALUE;
	private long size = Long.MAX_VALUE;
	private long volume = Long.MAX_VALUE;
	private double vwap = Double.MAX_VALUE;
	private double bidPrice = Double.MAX_VALUE;
	private long bidSize = Long.MAX_VALUE;
	private double askPrice = Double.MAX_VALUE;
	private long askSize = Long.MAX_VALUE;
	private double midPrice = Double.MAX_VALUE;
	private double tradeBid = Double.MAX_VALUE;
	private double tradeAsk = Double.MAX_VALUE;
	private long quoteTime = Long.MAX_VALUE;

	private double lastPrice = Double.MAX_VALUE;
	private long lastSize = Long.MAX_VALUE;
	private long lastVolume = Long.MAX_VALUE;
	private long lastTime = Long.MAX_VALUE;
	private double lastMidpoint = Double.MAX_VALUE;
	private double lastBidPrice = Double.MAX_VALUE;
	private long lastBidSize = Long.MAX_VALUE;
	private double lastAskPrice = Double.MAX_VALUE;
	private long lastAskSize = Long.MAX_VALUE;
	private double previousSpread = Double.MAX_VALUE;
	private long previousQuoteTime = Long.MAX_VALUE;
	private int previousQualifier = Integer.MAX_VALUE;
	private double lastValue = Double.MAX_VALUE;
	private double referencePrice = Double.MAX_VALUE;

	private boolean hasLast;
	private boolean hasBid;
	private boolean hasAsk;
	private boolean hasMidpoint;
	private boolean bidQuoteSet;
	private boolean quoteSet;
	private boolean marked;
	private boolean separator;
	private boolean dirty;
	private boolean priceOnly;
	private boolean highlighted;
	private int highlightLevel;
	private String error;

	private int code = Integer.MAX_VALUE;
	private int active;
	private int side;
	private int flagsA;
	private int flagsB;
	private int flagsC;
	private double flagValue = Double.MAX_VALUE;

	public Tick2(long time, long sequence) {
		this.time = time;
		this.seq = (int) sequence;
	}

	public static boolean isTradeType(int type) {
		return type == TYPE_LAST || type == TYPE_TRADE;
	}

	/**
	 * Takes the values of the row before as this row's last values.
	 */
	public void linkPrevious(Tick2 prev) {
		if (prev == null) {
			return;
		}
		lastPrice = prev.getLastPrice();
		lastSize = prev.getLastSize();
		lastVolume = Logger.isValidLong(prev.volume) ? prev.volume : prev.lastVolume;
		lastTime = prev.getLastTime();
		lastMidpoint = Logger.isValid(prev.midPrice) ? prev.midPrice : prev.lastMidpoint;
		lastBidPrice = Logger.isValid(prev.bidPrice) ? prev.bidPrice : prev.lastBidPrice;
		lastBidSize = Logger.isValidLong(prev.bidSize) ? prev.bidSize : prev.lastBidSize;
		lastAskPrice = Logger.isValid(prev.askPrice) ? prev.askPrice : prev.lastAskPrice;
		lastAskSize = Logger.isValidLong(prev.askSize) ? prev.askSize : prev.lastAskSize;
		previousSpread = prev.hasSpread() ? prev.getSpread() : prev.previousSpread;
		previousQuoteTime = prev.hasQuote() ? prev.getQuoteTime() : prev.previousQuoteTime;
		previousQualifier = prev.passesFlagOne() ? prev.code : prev.previousQualifier;
	}

	// time and identity

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public long getTimeMillis() {
		return time;
	}

	public long getTimestamp() {
		return time;
	}

	public void setTimestamp(long time) {
		this.time = time;
	}

	public long getStartTime() {
		return time;
	}

	public long getEndTime() {
		return time;
	}

	public long getOpenTime() {
		return time;
	}

	public long getLastTime() {
		return Logger.isValid(price) ? time : lastTime;
	}

	public boolean hasNoTime() {
		return !Logger.isValidTime(time);
	}

	public boolean allowsZero() {
		return separator;
	}

	public int getSeq() {
		return seq;
	}

	public void setSequence(long sequence) {
		this.seq = (int) sequence;
	}

	public int getTickType() {
		return tickType;
	}

	public void setTickType(int type) {
		this.tickType = type;
	}

	public ErrorCodes getErrorCodes() {
		return contract;
	}

	public void setContract(ErrorCodes contract) {
		this.contract = contract;
	}

	/**
	 * A tick's contract is accepted when it is a contract of its own, not the empty or invalid one.
	 */
	public static boolean isAccepted(ErrorCodes ec) {
		return !ErrorCodes.isInvalid(ec);
	}

	public String getExchange() {
		return exchange;
	}

	public void setExchange(String exchange) {
		this.exchange = exchange;
	}

	public int getAttributes() {
		return attributes;
	}

	public void setAttributes(int attributes) {
		this.attributes = attributes;
	}

	// trade values

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
		this.hasLast = true;
		if (tickType == TYPE_NONE) {
			tickType = TYPE_LAST;
		}
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
		if (!Logger.isValidLong(volume) && Logger.isValidLong(size)) {
			volume = size;
		}
	}

	/** The volume; an unset volume reads Integer.MAX_VALUE, which the columns show as hidden. */
	public int getVolume() {
		return toInt(volume);
	}

	private static int toInt(long value) {
		return value >= Integer.MAX_VALUE || value == Long.MAX_VALUE ? Integer.MAX_VALUE : value < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) value;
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

	public double getChange() {
		if (Logger.isValid(price) && Logger.isValid(lastPrice)) {
			return price - lastPrice;
		}
		return Double.MAX_VALUE;
	}

	public double getReferencePrice() {
		return referencePrice;
	}

	public void setReferencePrice(double referencePrice) {
		this.referencePrice = referencePrice;
	}

	public double getLastValue() {
		return lastValue;
	}

	public void setLastValue(double lastValue) {
		this.lastValue = lastValue;
	}

	/**
	 * The price of this row's trade, or of the trade before it when the row has none.
	 */
	public double getLastPrice() {
		return Logger.isValid(price) ? price : lastPrice;
	}

	public long getLastSize() {
		return Logger.isValidLong(size) ? size : lastSize;
	}

	public int getLastVolume() {
		return toInt(Logger.isValidLong(volume) ? volume : lastVolume);
	}

	public double getTradeValue() {
		return hasTrade() ? price * size : Double.MAX_VALUE;
	}

	public double getPreviousTradeValue() {
		return Logger.isValid(lastPrice) && Logger.isValidLong(lastSize) ? lastPrice * lastSize : Double.MAX_VALUE;
	}

	public boolean hasPrice() {
		return Logger.isValid(price);
	}

	public boolean hasPreviousPrice() {
		return Logger.isValid(lastPrice);
	}

	public double getPreviousPrice() {
		return lastPrice;
	}

	public boolean hasTrade() {
		return Logger.isValid(price) && Logger.isValidLong(size) && size > 0;
	}

	public boolean hasPreviousTrade() {
		return Logger.isValid(getPreviousTradeValue());
	}

	public boolean hasVolume() {
		return Logger.isValidLong(volume);
	}

	public boolean hasPreviousVolume() {
		return Logger.isValidLong(lastVolume);
	}

	public long getPreviousVolume() {
		return lastVolume;
	}

	public boolean hasLastPrice() {
		return Logger.isValid(getLastPrice());
	}

	public boolean hasLastSize() {
		return Logger.isValidLong(getLastSize());
	}

	public boolean hasLastVolume() {
		return Logger.isValidLong(volume) || Logger.isValidLong(lastVolume);
	}

	public boolean passesPrice() {
		return hasPrice();
	}

	public boolean passesSize() {
		return Logger.isValidLong(size) && size > 0;
	}

	public boolean passesVolume() {
		return hasVolume();
	}

	public boolean hasNoSize() {
		return !passesSize();
	}

	public boolean isVolumeSet() {
		return Logger.isValidLong(volume);
	}

	/** The VWAP column reads a row answering true here as the market row. */
	public boolean isTrade() {
		return isMarketRow();
	}

	public double getVolumeValue() {
		return Logger.isValidLong(volume) ? volume : Double.MAX_VALUE;
	}

	/**
	 * The number of trades in the row: one for a trade row, none otherwise.
	 */
	public double getCountValue() {
		return hasTrade() ? 1 : Double.MAX_VALUE;
	}

	// quote values

	public double getBidValue() {
		return bidPrice;
	}

	public double getAskValue() {
		return askPrice;
	}

	public double getBidPrice() {
		return bidPrice;
	}

	public void setBidPrice(double bidPrice) {
		this.bidPrice = bidPrice;
		this.hasBid = true;
	}

	/** The bid size; 0 (no size, as the size columns read it) while none is set. */
	public long getBidSize() {
		return Logger.isValidLong(bidSize) ? bidSize : 0L;
	}

	public void setBidSize(long bidSize) {
		this.bidSize = bidSize;
	}

	public double getAskPrice() {
		return askPrice;
	}

	public void setAskPrice(double askPrice) {
		this.askPrice = askPrice;
		this.hasAsk = true;
	}

	/** The ask size; 0 (no size, as the size columns read it) while none is set. */
	public long getAskSize() {
		return Logger.isValidLong(askSize) ? askSize : 0L;
	}

	public void setAskSize(long askSize) {
		this.askSize = askSize;
	}

	public double getMidPrice() {
		return midPrice;
	}

	public void setMidPrice(double midPrice) {
		this.midPrice = midPrice;
		this.hasMidpoint = true;
	}

	public double getMidpoint() {
		return midPrice;
	}

	public double getLastMidpoint() {
		return lastMidpoint;
	}

	/** The Last column's price of a row that is no trade: a midpoint row's midpoint, else the bid or the bid before. */
	public double getBid() {
		if (tickType == TYPE_MIDPOINT) {
			return midPrice;
		}
		return Logger.isValid(bidPrice) ? bidPrice : lastBidPrice;
	}

	/** The Last column's fallback price of a row that is no trade: the midpoint before, else the ask or the ask before. */
	public double getAsk() {
		if (tickType == TYPE_MIDPOINT) {
			return lastMidpoint;
		}
		return Logger.isValid(askPrice) ? askPrice : lastAskPrice;
	}

	/** The bid shown when the tick has none of its own: the quote at its trade, else the quote's bid before. */
	public double getBidPriceAttribute() {
		return Logger.isValid(tradeBid) ? tradeBid : lastBidPrice;
	}

	public double getAskPriceAttribute() {
		return Logger.isValid(tradeAsk) ? tradeAsk : lastAskPrice;
	}

	public long getBidSizeAttribute() {
		return Logger.isValidLong(lastBidSize) ? lastBidSize : 0L;
	}

	public long getAskSizeAttribute() {
		return Logger.isValidLong(lastAskSize) ? lastAskSize : 0L;
	}

	/** The tape's name of the quote before: the same as the attribute. */
	public double getBidPriceState() {
		return getBidPriceAttribute();
	}

	public double getAskPriceState() {
		return getAskPriceAttribute();
	}

	public long getBidSizeState() {
		return getBidSizeAttribute();
	}

	public long getAskSizeState() {
		return getAskSizeAttribute();
	}

	/** The Last column's price of a trade row: its trade's price, or the trade's before it. */
	public double getTradeBid() {
		return getLastPrice();
	}

	/** The Last column's fallback price of a trade row: the trade's before it. */
	public double getTradeAsk() {
		return lastPrice;
	}

	/**
	 * The first value set is the bid at the trade, the second the ask.
	 */
	public void setQuoteValue(double value) {
		if (!bidQuoteSet) {
			tradeBid = value;
			bidQuoteSet = true;
		} else {
			tradeAsk = value;
			quoteSet = true;
		}
	}

	public boolean isQuoteSet() {
		return quoteSet;
	}

	public double getSpread() {
		return hasSpread() ? askPrice - bidPrice : Double.MAX_VALUE;
	}

	public boolean hasSpread() {
		return Logger.isValid(bidPrice) && Logger.isValid(askPrice);
	}

	public boolean hasPreviousSpread() {
		return Logger.isValid(previousSpread);
	}

	public double getPreviousSpread() {
		return previousSpread;
	}

	public boolean hasQuote() {
		return Logger.isValid(bidPrice) || Logger.isValid(askPrice);
	}

	public long getQuoteTime() {
		if (Logger.isValidLong(quoteTime)) {
			return quoteTime;
		}
		return hasQuote() ? time : Long.MAX_VALUE;
	}

	public void setQuoteTime(long quoteTime) {
		this.quoteTime = quoteTime;
	}

	public boolean hasPreviousQuote() {
		return Logger.isValidLong(previousQuoteTime);
	}

	public long getPreviousQuoteTime() {
		return previousQuoteTime;
	}

	public boolean hasLast() {
		return hasLast;
	}

	public boolean hasBid() {
		return hasBid;
	}

	public boolean hasAsk() {
		return hasAsk;
	}

	public boolean hasMidpoint() {
		return hasMidpoint;
	}

	// directions against the quote, h being half a tick

	/** The contract's last trade was at or above its midpoint: a buy. */
	public static boolean isBuy(ErrorCodes contract) {
		if (contract == null || contract.getMarketData() == null) {
			return false;
		}
		jclient.MarketData data = contract.getMarketData();
		if (!data.hasLast() || !data.hasBid() || !data.hasAsk()) {
			return false;
		}
		return data.getLast() >= (data.getBid() + data.getAsk()) / 2;
	}

	public boolean isBuy(double h) {
		return Logger.isValid(price) && Logger.isValid(getAsk()) && price >= getAsk() - h;
	}

	public boolean isSell(double h) {
		return Logger.isValid(price) && Logger.isValid(getBid()) && price <= getBid() + h;
	}

	public boolean isDarkShade() {
		return Logger.isValid(price) && Logger.isValid(getBid()) && Logger.isValid(getAsk()) && price * 2 >= getBid() + getAsk();
	}

	/** The quote at the trade: the one set for it, else the row's own (a tape row's), else the one before. */
	private double tradeQuoteBid() {
		return Logger.isValid(tradeBid) ? tradeBid : getBid();
	}

	private double tradeQuoteAsk() {
		return Logger.isValid(tradeAsk) ? tradeAsk : getAsk();
	}

	public boolean isTradeBuy(double h) {
		return Logger.isValid(price) && Logger.isValid(tradeQuoteAsk()) && price >= tradeQuoteAsk() - h;
	}

	public boolean isTradeSell(double h) {
		return Logger.isValid(price) && Logger.isValid(tradeQuoteBid()) && price <= tradeQuoteBid() + h;
	}

	public boolean isTradeDarkShade() {
		return Logger.isValid(price) && Logger.isValid(tradeQuoteBid()) && Logger.isValid(tradeQuoteAsk()) && price * 2 >= tradeQuoteBid() + tradeQuoteAsk();
	}

	public boolean isUp() {
		return Logger.isValid(price) && Logger.isValid(lastPrice) && price > lastPrice;
	}

	public boolean isDown() {
		return Logger.isValid(price) && Logger.isValid(lastPrice) && price < lastPrice;
	}

	public boolean isNoChange() {
		return Logger.isValid(price) && Logger.isValid(lastPrice) && price == lastPrice;
	}

	public boolean isUptick() {
		return Logger.isValid(midPrice) && Logger.isValid(lastMidpoint) && midPrice > lastMidpoint;
	}

	public boolean isAbove(double h) {
		return Logger.isValid(midPrice) && Logger.isValid(lastMidpoint) && midPrice > lastMidpoint + h;
	}

	public boolean isBelow(double h) {
		return Logger.isValid(midPrice) && Logger.isValid(lastMidpoint) && midPrice < lastMidpoint - h;
	}

	public boolean isBidUp(double h) {
		return Logger.isValid(bidPrice) && Logger.isValid(lastBidPrice) && bidPrice > lastBidPrice + h;
	}

	public boolean isBidDown(double h) {
		return Logger.isValid(bidPrice) && Logger.isValid(lastBidPrice) && bidPrice < lastBidPrice - h;
	}

	public boolean isBidTickUp() {
		return Logger.isValid(price) && Logger.isValid(bidPrice) && price > bidPrice;
	}

	public boolean isBidPastLimit() {
		return Logger.isValid(bidPrice) && Logger.isValid(askPrice) && bidPrice >= askPrice;
	}

	public boolean isAskUp(double h) {
		return Logger.isValid(askPrice) && Logger.isValid(lastAskPrice) && askPrice > lastAskPrice + h;
	}

	public boolean isAskDown(double h) {
		return Logger.isValid(askPrice) && Logger.isValid(lastAskPrice) && askPrice < lastAskPrice - h;
	}

	public boolean isAskTickUp() {
		return Logger.isValid(price) && Logger.isValid(askPrice) && price >= askPrice;
	}

	public boolean isAskPastLimit() {
		return isBidPastLimit();
	}

	public boolean isBidSizeUp() {
		return Logger.isValidLong(bidSize) && Logger.isValidLong(lastBidSize) && bidSize > lastBidSize;
	}

	public boolean isBidSizeDown() {
		return Logger.isValidLong(bidSize) && Logger.isValidLong(lastBidSize) && bidSize < lastBidSize;
	}

	public boolean isBidSizeTickUp() {
		return Logger.isValidLong(bidSize) && Logger.isValidLong(askSize) && bidSize > askSize;
	}

	public boolean isAskSizeUp() {
		return Logger.isValidLong(askSize) && Logger.isValidLong(lastAskSize) && askSize > lastAskSize;
	}

	public boolean isAskSizeDown() {
		return Logger.isValidLong(askSize) && Logger.isValidLong(lastAskSize) && askSize < lastAskSize;
	}

	public boolean isAskSizeTickUp() {
		return Logger.isValidLong(askSize) && Logger.isValidLong(bidSize) && askSize > bidSize;
	}

	// conditions and flags

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public int getQualifierOne() {
		return code;
	}

	public boolean passesFlagOne() {
		return Logger.isValidInt(code);
	}

	public boolean hasQualifierTwo() {
		return Logger.isValidInt(previousQualifier);
	}

	public int getQualifierTwo() {
		return previousQualifier;
	}

	public int getActive() {
		return active;
	}

	public void setActive(int active) {
		this.active = active;
	}

	public int getSide() {
		return side;
	}

	public void setSide(int side) {
		this.side = side;
	}

	public int getFlagsA() {
		return flagsA;
	}

	public void setFlagsA(int flags) {
		this.flagsA = flags;
	}

	public int getFlagsB() {
		return flagsB;
	}

	public void setFlagsB(int flags) {
		this.flagsB = flags;
	}

	public int getFlagsC() {
		return flagsC;
	}

	public void setFlagsC(int flags) {
		this.flagsC = flags;
	}

	public void setFlag(double value) {
		this.flagValue = value;
		this.marked = true;
	}

	public double getFlag() {
		return flagValue;
	}

	public boolean isMarked() {
		return marked;
	}

	public void setMarked(boolean marked) {
		this.marked = marked;
	}

	public boolean isSeparator() {
		return separator;
	}

	public void setSeparator(boolean separator) {
		this.separator = separator;
	}

	public boolean isPlaceholder() {
		return separator;
	}

	public boolean isMarketRow() {
		return false;
	}

	public boolean isDirty() {
		return dirty;
	}

	public void setDirty(boolean dirty) {
		this.dirty = dirty;
	}

	public boolean isPriceOnly() {
		return priceOnly;
	}

	public void setPriceOnly(boolean priceOnly) {
		this.priceOnly = priceOnly;
	}

	public boolean isHighlighted() {
		return highlighted;
	}

	/**
	 * Whether the row is highlighted in the given column: the table's highlight rule gave it level
	 * 2; a row is highlighted in all its columns.
	 */
	public boolean isHighlighted(Object column) {
		return highlightLevel == 2;
	}

	/** The row's level under the table's highlight rule: 2 highlighted, 1 plain, 0 none. */
	public int getHighlightLevel() {
		return highlightLevel;
	}

	public void setHighlightLevel(int level) {
		this.highlightLevel = level;
	}

	public void setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
	}

	public boolean hasError() {
		return error != null;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public String toString() {
		return "Tick2[time=" + time + " seq=" + seq + " price=" + price + " size=" + size + " bid=" + bidPrice + " ask=" + askPrice + "]";
	}
}
