package feature.selector;

public class Feature {
	private final Object id;

	public Feature() {
		this(null);
	}

	public Feature(Object id) {
		this.id = id;
	}

	@SuppressWarnings("unchecked")
	public <R> R getId() {
		return (R) id;
	}
}
