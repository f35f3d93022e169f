package belvalio;

public class NamedDefaultKey {
	public <R> R getOrderDefault() {
		return null;
	}
}
