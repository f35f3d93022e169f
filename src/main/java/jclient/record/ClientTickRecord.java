package jclient.record;

/**
 * The tick values of a record besides its quote: the last regular-hours trade (price and size) and
 * the volume rate.
 */
public class ClientTickRecord {
	private double price = Double.MAX_VALUE;
	private int size;
	private double volumeRate = Double.MAX_VALUE;

	public synchronized double getPrice() {
		return price;
	}

	public synchronized void setPrice(double price) {
		this.price = price;
	}

	public synchronized int getSize() {
		return size;
	}

	public synchronized void setSize(int size) {
		this.size = size;
	}

	public synchronized double getVolumeRate() {
		return volumeRate;
	}

	public synchronized void setVolumeRate(double volumeRate) {
		this.volumeRate = volumeRate;
	}
}
