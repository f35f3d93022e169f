package talrenex;

public class OrderAt extends Order {
	public <R> R getNetValue() {
		return null;
	}

	public boolean isCross() {
		return false;
	}

	public boolean isGroupTrade() {
		return false;
	}

	public boolean isFlagged() {
		return false;
	}

	public <R> R removeRowListener(OrderRow a0) {
		return null;
	}

	public char getSide() {
		return 0;
	}
}
