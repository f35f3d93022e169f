package feature.evrule;

/**
 * One evaluation of a price rule: the input price, then the result or the error.
 */
public class Evaluator {

	private double input = Double.NaN;
	private double result = Double.NaN;
	private Exception error;

	public void setInput(double value) {
		input = value;
	}

	public double getInput() {
		return input;
	}

	public void setResult(double value) {
		result = value;
	}

	public double getResult() {
		return result;
	}

	public void setError(Exception e) {
		error = e;
	}

	public boolean hasError() {
		return error != null;
	}

	public Exception getError() {
		return error;
	}
}
