package portfolio.model;

/**
 * A state of a wizard page that the page's controls test.
 */
interface Condition {

	boolean evaluate();
}
