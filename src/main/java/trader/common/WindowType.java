package trader.common;

/**
 * The kind of a program window, which decides how it is placed and kept.
 */
public enum WindowType {
	DEFAULT
}
