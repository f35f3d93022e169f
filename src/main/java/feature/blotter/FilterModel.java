package feature.blotter;

public class FilterModel {
	private Object filter;

	/** Shows only what the filter (the order ids) names. */
	public synchronized <R> R apply(Object a0) {
		filter = a0;
		return null;
	}

	public synchronized Object getFilter() {
		return filter;
	}
}
