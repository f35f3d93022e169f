package obtator.jutils;

public class VisibilityDispatcher {
	public static <R> R getInstance() {
		return null;
	}
}
