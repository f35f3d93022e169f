package com.ib.chart.timesales;

/**
 * One trade as the live feed delivers it, with the quote at the time of the trade.
 */
public class TradeRecord {
	private final long timestamp;
	private final int sequence;
	private final double price;
	private final long size;
	private final double bid;
	private final double ask;
	private final double lastValue;
	private final int code;
	private final int active;
	private final int side;
	private int flagsA;
	private int flagsB;
	private int flagsC;

	public TradeRecord(long timestamp, int sequence, double price, long size, double bid, double ask, double lastValue, int code, int active, int side) {
		this.timestamp = timestamp;
		this.sequence = sequence;
		this.price = price;
		this.size = size;
		this.bid = bid;
		this.ask = ask;
		this.lastValue = lastValue;
		this.code = code;
		this.active = active;
		this.side = side;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public int getSequence() {
		return sequence;
	}

	public double getPrice() {
		return price;
	}

	public double getTradePrice() {
		return price;
	}

	public long getSize() {
		return size;
	}

	public double getBid() {
		return bid;
	}

	public double getAsk() {
		return ask;
	}

	public double getLastValue() {
		return lastValue;
	}

	public int getCode() {
		return code;
	}

	public int getActive() {
		return active;
	}

	public int getSide() {
		return side;
	}

	public int getFlagsA() {
		return flagsA;
	}

	public int getFlagsB() {
		return flagsB;
	}

	public int getFlagsC() {
		return flagsC;
	}

	public void setFlags(int flagsA, int flagsB, int flagsC) {
		this.flagsA = flagsA;
		this.flagsB = flagsB;
		this.flagsC = flagsC;
	}
}
