package jclient;

/**
 * A position of the session's account in one contract: its size (negative when short) and average
 * cost, as the server's positions reply gave them.
 */
public class Position {
	private final double size;
	private final double averageCost;

	public Position() {
		this(0, Double.MAX_VALUE);
	}

	public Position(double size, double averageCost) {
		this.size = size;
		this.averageCost = averageCost;
	}

	public boolean hasPosition() {
		return size != 0;
	}

	public double getSize() {
		return size;
	}

	public double getAverageCost() {
		return averageCost;
	}
}
