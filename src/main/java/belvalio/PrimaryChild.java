package belvalio;

public class PrimaryChild {
	public <R> R resolve(Object a0) {
		return null;
	}
}
