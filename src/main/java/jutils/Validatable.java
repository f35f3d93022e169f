package jutils;

/**
 * Something whose content can be checked: a query is valid when it found anything.
 */
public interface Validatable {

	boolean isValid();
}
