package belvalio;

public class AttachedOrderData2 {
	public PrimaryChild getPrimaryChild() {
		return null;
	}

	public <R> R getBasis() {
		return null;
	}

	public SecondaryChild getSecondaryChild() {
		return null;
	}

	public <R> R getQuantityParams(Object a0) {
		return null;
	}

	public <R> R getQuantity() {
		return null;
	}
}
