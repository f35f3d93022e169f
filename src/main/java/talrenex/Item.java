package talrenex;

public class Item {
	public Item() {
	}

	public Item(OrderRow a0) {
	}
}
