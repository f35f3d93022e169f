package feature.selector;

public class Feature {
	public <R> R getId() {
		return null;
	}
}
