package veldaren;

public class DivisionLayout {

	public DivisionLayout() {
	}

	public DivisionLayout(int p0) {
	}
}
