package feature.evrule;

public class Evaluation {
	public <R> R setError(Object a0) {
		return null;
	}
}
