package torlerel;

/**
 * A generic tick a page asks for: its tick type and name.
 */
public interface TickTag {
	int getTickType();

	String getName();
}
