package veldaren.spinner;

public class SpinnerTextField {

	public Object findSpinnerHost() {
		return null;
	}
}
