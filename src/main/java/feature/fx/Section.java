package feature.fx;

public class Section {
	private final Object id;

	public Section() {
		this(null);
	}

	public Section(Object id) {
		this.id = id;
	}

	@SuppressWarnings("unchecked")
	public <R> R getId() {
		return (R) id;
	}
}
