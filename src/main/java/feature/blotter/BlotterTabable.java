package feature.blotter;

public class BlotterTabable {
	public <R> R activate() {
		return null;
	}

	public Blotter getBlotter() {
		return null;
	}
}
