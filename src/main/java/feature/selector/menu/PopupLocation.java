package feature.selector.menu;

/**
 * Where a popup opens relative to its owner; DEFAULT lets the popup choose.
 */
public enum PopupLocation {
	DEFAULT
}
