package scanner.permission;

/**
 * Which of a location's market data subscriptions count: null takes them all.
 */
public interface PermissionFilter {

	boolean accepts(String subscription);
}
