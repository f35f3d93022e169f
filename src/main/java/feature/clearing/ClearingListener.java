package feature.clearing;

public class ClearingListener {
	public Status getStatus() {
		return null;
	}
}
