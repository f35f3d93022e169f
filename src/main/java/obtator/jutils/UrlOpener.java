package obtator.jutils;

public class UrlOpener {

	public static void open(String p0) {
	}
}
