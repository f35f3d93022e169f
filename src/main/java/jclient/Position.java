package jclient;

/**
 * A position of the session's account in one contract: its size (negative when short) and average
 * cost, as the server's positions reply gave them.
 */
public class Position implements talrenex.PositionItem {
	private final double size;
	private final double averageCost;
	private final talrenex.calc.OpeningPosition openingPosition = new talrenex.calc.OpeningPosition();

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

	public talrenex.calc.OpeningPosition getOpeningPosition() {
		return openingPosition;
	}
}
