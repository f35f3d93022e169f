package feature.blotter;

public class BlotterTabable {
	public <R> R activate() {
		return null;
	}

	public <R> R getBlotter() {
		return null;
	}
}
