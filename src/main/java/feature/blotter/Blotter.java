package feature.blotter;

public class Blotter {
	private FilterModel filterModel = new FilterModel();

	public synchronized FilterModel getFilterModel() {
		return filterModel;
	}

	/** Drops what the blotter held for the last session. */
	public synchronized void clear() {
		filterModel = new FilterModel();
	}
}
