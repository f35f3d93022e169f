package ia.dependency;

/**
 * Something a listener waits for, named for the log.
 */
public interface Dependable {

	String getName();
}
