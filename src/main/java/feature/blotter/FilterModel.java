package feature.blotter;

public class FilterModel {
	private Object filter;
	private final Runnable onChange;

	public FilterModel() {
		this(null);
	}

	/** A filter that runs onChange when it is applied. */
	FilterModel(Runnable onChange) {
		this.onChange = onChange;
	}

	/** Shows only what the filter (the order ids) names. */
	public <R> R apply(Object filter) {
		synchronized (this) {
			this.filter = filter;
		}
		if (onChange != null) {
			onChange.run();
		}
		return null;
	}

	public synchronized Object getFilter() {
		return filter;
	}
}
