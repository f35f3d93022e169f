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

	public int getType() {
		return 0;
	}

	public <R> R getId() {
		return null;
	}
}
