package feature.evrule;

public class Evaluation {
	public <R> R setError(Object a0) {
		return null;
	}

	public boolean isValid() {
		return false;
	}

	public <R> R getValue() {
		return null;
	}
}
