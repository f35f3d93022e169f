package veldaren.wintab;

/**
 * Whether a tabbed window's page is on offer.
 */
public abstract class WintabPredicate {

	public abstract boolean isActive();
}
