package veldaren.massedit;

public class UpdatePricesDialog {
	public <R> R showDialog() {
		return null;
	}
}
