package veldaren;

public class Canceller {
	public <R> R cancel() {
		return null;
	}
}
