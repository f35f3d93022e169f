package jclient;

public class EvaluationService {
	/** Values the request's amount at the rate (the rate of its currency): the result, or an error for no valid rate. */
	public <R> R evaluate(Object a0, Object a1, Object a2, Object a3, double a4) {
		feature.evrule.EvaluationRequest request = (feature.evrule.EvaluationRequest) a3;
		double amount = request.getAmount();
		request.setResult(amount == Double.MAX_VALUE || a4 <= 0 ? Double.MAX_VALUE : amount * a4);
		return null;
	}
}
