package jalrotor;

/**
 * Which accounts a table's rows are kept for.
 */
public enum AccountScope {
	DEFAULT
}
