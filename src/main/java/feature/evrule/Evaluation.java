package feature.evrule;

public class Evaluation extends EvaluationRequest {
	public <R> R setError(Object a0) {
		return null;
	}

	public boolean isValid() {
		return false;
	}

	public double getValue() {
		return 0;
	}
}
