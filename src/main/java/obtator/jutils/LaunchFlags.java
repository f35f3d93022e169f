package obtator.jutils;

/**
 * A start flag the code reads and never sets; it keeps Java's default.
 */
public class LaunchFlags {
	public static boolean enabled;
}
