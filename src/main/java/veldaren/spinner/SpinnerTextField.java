package veldaren.spinner;

public class SpinnerTextField {

	public SpinnerHost findSpinnerHost() {
		return null;
	}
}
