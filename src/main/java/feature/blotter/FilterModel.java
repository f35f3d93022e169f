package feature.blotter;

public class FilterModel {
	public <R> R apply(Object a0) {
		return null;
	}
}
