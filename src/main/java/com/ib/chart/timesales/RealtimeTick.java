package com.ib.chart.timesales;

/**
 * One live tick of a subscribed contract: the trade (price, size, exchange, attributes) with the
 * quote at that moment. flags above 1 mark a delayed tick.
 */
public class RealtimeTick {
	private final long time;
	private final double price;
	private final long size;
	private final double bidPrice;
	private final long bidSize;
	private final double askPrice;
	private final long askSize;
	private final String exchange;
	private final int attributes;
	private final int flags;

	public RealtimeTick(long time, double price, long size, double bidPrice, long bidSize, double askPrice, long askSize, String exchange, int attributes, int flags) {
		this.time = time;
		this.price = price;
		this.size = size;
		this.bidPrice = bidPrice;
		this.bidSize = bidSize;
		this.askPrice = askPrice;
		this.askSize = askSize;
		this.exchange = exchange;
		this.attributes = attributes;
		this.flags = flags;
	}

	public long getTime() {
		return time;
	}

	public double getPrice() {
		return price;
	}

	public long getSize() {
		return size;
	}

	public double getBidPrice() {
		return bidPrice;
	}

	public long getBidSize() {
		return bidSize;
	}

	public double getAskPrice() {
		return askPrice;
	}

	public long getAskSize() {
		return askSize;
	}

	public String getExchange() {
		return exchange;
	}

	public int getAttributes() {
		return attributes;
	}

	public int getFlags() {
		return flags;
	}
}
