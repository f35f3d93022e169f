package obtator.jutils;

/**
 * An action target that is a text shown to the user.
 */
public interface TextOutput extends ActionTarget {
}
