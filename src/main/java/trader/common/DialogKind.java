package trader.common;

/**
 * How a managed dialog is decorated.
 */
public enum DialogKind {
	STANDARD,
	UNDECORATED
}
