package pelbetec;

public class QuantityParams {
	public boolean isValid() {
		return false;
	}
}
