package feature.clearing;

public class ClearingListener {
	public <R> R getStatus() {
		return null;
	}
}
