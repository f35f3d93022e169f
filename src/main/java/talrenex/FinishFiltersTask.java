package talrenex;

public enum FinishFiltersTask {
	FORMAT;

	public <R> R format(Object a0) {
		return null;
	}
}
