package feature.clearing;

public class Status {
	public boolean isEnabled() {
		return false;
	}
}
