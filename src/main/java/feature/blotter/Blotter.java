package feature.blotter;

public class Blotter {

	public void clear() {
	}
}
