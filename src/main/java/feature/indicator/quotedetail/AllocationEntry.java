package feature.indicator.quotedetail;

/**
 * One line of a model's allocation: the target percentage and the actual one.
 */
public class AllocationEntry {

	private final String name;
	private final double target;
	private double actual;

	public AllocationEntry(String name, double target) {
		this(name, target, 0);
	}

	public AllocationEntry(String name, double target, double actual) {
		this.name = name;
		this.target = target;
		this.actual = actual;
	}

	public String getName() {
		return name;
	}

	public double getTarget() {
		return target;
	}

	public double getActual() {
		return actual;
	}

	public void setActual(double actual) {
		this.actual = actual;
	}

	@Override
	public String toString() {
		return name + " target " + target + " actual " + actual;
	}
}
