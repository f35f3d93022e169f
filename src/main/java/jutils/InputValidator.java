package jutils;

/**
 * A check that a numeric document carries for its field.
 */
public interface InputValidator {
}
