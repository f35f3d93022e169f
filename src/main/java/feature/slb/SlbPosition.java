package feature.slb;

public class SlbPosition {
	public <R> R getQuantity() {
		return null;
	}

	public <R> R getId() {
		return null;
	}

	public double getPrice() {
		return 0;
	}

	public <R> R getRebate() {
		return null;
	}
}
