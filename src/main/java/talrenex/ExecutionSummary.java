package talrenex;

/**
 * An account's holding in one contract as its executions left it: the position and its average
 * cost. getValue('1') gives the cost of the position (position times average cost).
 */
public class ExecutionSummary {

	public static final char COST = '1';

	private final double position;
	private final double averageCost;

	public ExecutionSummary(double position, double averageCost) {
		this.position = position;
		this.averageCost = averageCost;
	}

	public double getPosition() {
		return position;
	}

	public double getAverageCost() {
		return averageCost;
	}

	public double getValue(char field) {
		return field == COST ? position * averageCost : Double.MAX_VALUE;
	}
}
