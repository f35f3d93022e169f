package jbook;

/**
 * One row of a market depth book: its position, price, size, exchange and time.
 */
public class BookLevel {
	private final int index;
	private final double price;
	private final int size;
	private final String exchange;
	private final long timestamp;

	public BookLevel(int index, double price, int size, String exchange, long timestamp) {
		this.index = index;
		this.price = price;
		this.size = size;
		this.exchange = exchange;
		this.timestamp = timestamp;
	}

	public int getIndex() {
		return index;
	}

	public double getPrice() {
		return price;
	}

	public int getSize() {
		return size;
	}

	public String getExchange() {
		return exchange;
	}

	public long getTimestamp() {
		return timestamp;
	}
}
