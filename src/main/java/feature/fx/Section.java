package feature.fx;

public class Section {
	public <R> R getId() {
		return null;
	}
}
