package scanner.sidecar.vehicle;

/**
 * Marks the package's way into the filter edit panel's look.
 */
final class FilterEditPanelUIAccess {

	private FilterEditPanelUIAccess() {
	}
}
