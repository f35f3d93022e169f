package veldaren;

public class WideComboBox {

	public String textOf(Object p0) {
		return null;
	}
}
