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
	public <R> R apply(Object a0) {
		synchronized (this) {
			filter = a0;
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
