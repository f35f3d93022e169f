package trader.common;

/**
 * Where a window or dialog is placed when it opens: at its saved place, or as a dialog over its owner.
 */
public enum WindowPlacement {
	DEFAULT,
	DIALOG
}
