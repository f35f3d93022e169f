package feature.slb;

public class SlbPosition {
	public <R> R getQuantity() {
		return null;
	}

	public <R> R getId() {
		return null;
	}

	public <R> R getPrice() {
		return null;
	}

	public <R> R getRebate() {
		return null;
	}
}
