package talrenex;

public class Quote {
	public boolean isValid() {
		return false;
	}

	public <R> R getTime() {
		return null;
	}
}
