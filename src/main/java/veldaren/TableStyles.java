package veldaren;

/**
 * The look a table is drawn with.
 */
public enum TableStyles {
	DEFAULT
}
