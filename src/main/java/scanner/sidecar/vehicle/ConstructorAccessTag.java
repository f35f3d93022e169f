package scanner.sidecar.vehicle;

/**
 * Marks the package's way into the column drag handler.
 */
final class ConstructorAccessTag {

	private ConstructorAccessTag() {
	}
}
