package feature.evrule;

/** An amount to evaluate at a rate: the service sets the result, or an error where the rate is not valid. */
@SuppressWarnings("unchecked")
public class EvaluationRequest {
	private double amount = Double.MAX_VALUE;
	private double result = Double.MAX_VALUE;
	private Object error;

	public <R> R setAmount(double value) {
		amount = value;
		return null;
	}

	public double getAmount() {
		return amount;
	}

	/** Sets the result of the evaluation; an invalid one marks the request failed. */
	public void setResult(double value) {
		result = value;
		if (!isValidValue(value)) {
			error = Boolean.TRUE;
		}
	}

	public <R> R toEvaluation() {
		Evaluation evaluation = new Evaluation();
		evaluation.setAmount(amount);
		if (!hasError()) {
			evaluation.setResult(result);
		}
		return (R) evaluation;
	}

	public boolean hasError() {
		return error != null || !isValidValue(result);
	}

	public <R> R getResult() {
		return (R) Double.valueOf(result);
	}

	public boolean isValid() {
		return !hasError();
	}

	/** The error of a failed evaluation: the amount could not be valued in the currency. */
	public <R> R createError(Object currency, Object detail) {
		return (R) ("No value in " + currency + (detail != null ? ": " + detail : ""));
	}

	void setErrorValue(Object value) {
		error = value;
	}

	public Object getError() {
		return error;
	}

	static boolean isValidValue(double value) {
		return value != Double.MAX_VALUE && !Double.isNaN(value) && !Double.isInfinite(value);
	}
}
