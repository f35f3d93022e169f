package jclient.popup;

public class UpdateFiltersTask {

	public static Object withFeature(ColumnScopeMenuItem p0, int p1) {
		return null;
	}
}
