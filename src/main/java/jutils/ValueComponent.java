package jutils;

/**
 * A component that shows a value as text: set with the kind of change that set it, or cleared.
 */
public interface ValueComponent {

	void setValue(String value, int change);

	void setText(String text);
}
