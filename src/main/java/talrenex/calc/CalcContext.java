package talrenex.calc;

/**
 * Collects the first result of a calculation over several portfolios; later results are dropped.
 */
public class CalcContext {

	private Double result;

	/** A missing context counts as assigned, so nothing is written to it. */
	public static boolean isAssigned(CalcContext calc) {
		return calc == null || calc.result != null;
	}

	public void assign(double result) {
		this.result = result;
	}

	public double getResult() {
		return result == null ? Double.MAX_VALUE : result;
	}
}
