package feature.evrule;

/** The outcome of an evaluation request: its value, or the error that it failed with. */
public class Evaluation extends EvaluationRequest {
	public <R> R setError(Object error) {
		setErrorValue(error);
		return null;
	}

	public boolean isValid() {
		return !hasError();
	}

	public double getValue() {
		return this.<Double>getResult().doubleValue();
	}
}
