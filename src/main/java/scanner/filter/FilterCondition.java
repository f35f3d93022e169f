package scanner.filter;

/**
 * True when the choices of a filter are withheld.
 */
public interface FilterCondition {

	boolean matches();
}
