package talrenex;

public class ChildOrders {
	public <R> R add(Order a0) {
		return null;
	}

	public boolean isEmpty() {
		return false;
	}

	public <R> R remove(Order a0) {
		return null;
	}

	public int size() {
		return 0;
	}

	public <R> R iterator() {
		return null;
	}

	public <R> R get(int a0) {
		return null;
	}

	public OrderAt orderAt(int a0) {
		return null;
	}

	public <R> R contains(Order a0) {
		return null;
	}
}
