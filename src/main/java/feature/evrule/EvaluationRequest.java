package feature.evrule;

public class EvaluationRequest {
	public <R> R setAmount(double a0) {
		return null;
	}

	public <R> R toEvaluation() {
		return null;
	}

	public boolean hasError() {
		return false;
	}

	public <R> R getResult() {
		return null;
	}

	public boolean isValid() {
		return false;
	}

	public <R> R createError(Object a0, Object a1) {
		return null;
	}
}
