package talrenex;

public class Security {
	public <R> R getName() {
		return null;
	}

	public boolean isComposite() {
		return false;
	}

	public boolean isLeading() {
		return false;
	}
}
