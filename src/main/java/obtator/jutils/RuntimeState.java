package obtator.jutils;

/**
 * Runtime switch read by the news URL builder (never set).
 */
public class RuntimeState {

	public static boolean toggled;
}
