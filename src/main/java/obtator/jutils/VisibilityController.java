package obtator.jutils;

public class VisibilityController {

	public static Object getInstance() {
		return null;
	}
}
