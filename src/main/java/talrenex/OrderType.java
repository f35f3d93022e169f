package talrenex;

public class OrderType {
	public <R> R fixValue() {
		return null;
	}
}
