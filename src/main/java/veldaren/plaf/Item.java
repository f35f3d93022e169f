package veldaren.plaf;

public class Item {

	public void destroy() {
	}

	public void refresh() {
	}

	public void setActive(boolean p0) {
	}
}
