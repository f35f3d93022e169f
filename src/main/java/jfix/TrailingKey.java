package jfix;

public class TrailingKey {
	public <R> R getColor() {
		return null;
	}

	public <R> R getText() {
		return null;
	}

	public <R> R getShortText() {
		return null;
	}

	public <R> R getType() {
		return null;
	}

	public <R> R getId() {
		return null;
	}
}
