package belvalio;

public class SecondaryChild {
	public <R> R resolve(Object a0) {
		return null;
	}
}
