package trader.order;

public interface OrderListener {
	default <R> R markUsed() {
		return null;
	}
}
