package jclient;

public class EvaluationService {
	public <R> R evaluate(Object a0, Object a1, Object a2, Object a3, double a4) {
		return null;
	}
}
