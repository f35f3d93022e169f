package belvalio;

public class AttachedOrderData2 {
	public <R> R getPrimaryChild() {
		return null;
	}

	public <R> R getBasis() {
		return null;
	}

	public <R> R getSecondaryChild() {
		return null;
	}

	public <R> R getQuantityParams(Object a0) {
		return null;
	}

	public <R> R getQuantity() {
		return null;
	}
}
