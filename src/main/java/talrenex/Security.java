package talrenex;

public class Security {
	private final String name;
	private boolean composite;

	public Security(String name) {
		this.name = name;
	}

	void setComposite(boolean composite) {
		this.composite = composite;
	}

	/** The name of the traded contract. */
	@SuppressWarnings("unchecked")
	public <R> R getName() {
		return (R) name;
	}

	/** A combination of legs (a combo contract). */
	public boolean isComposite() {
		return composite;
	}

	public boolean isLeading() {
		return false;
	}
}
