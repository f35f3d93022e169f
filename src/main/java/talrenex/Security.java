package talrenex;

public class Security {
	private final String name;

	public Security(String name) {
		this.name = name;
	}

	/** The name of the traded contract. */
	@SuppressWarnings("unchecked")
	public <R> R getName() {
		return (R) name;
	}

	public boolean isComposite() {
		return false;
	}

	public boolean isLeading() {
		return false;
	}
}
