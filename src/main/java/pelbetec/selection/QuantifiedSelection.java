package pelbetec.selection;

public class QuantifiedSelection {
	public boolean getSelection() {
		return false;
	}

	public <R> R getQuantitySpec() {
		return null;
	}

	public boolean isEmpty() {
		return false;
	}

	public int size() {
		return 0;
	}

	public <R> R get(int a0) {
		return null;
	}

	public boolean hasOrderIds() {
		return false;
	}

	public <R> R getOrderIds() {
		return null;
	}
}
