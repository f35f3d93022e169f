package talrenex;

public class Valuator {
	public <R> R valueOf(Order a0) {
		return null;
	}
}
