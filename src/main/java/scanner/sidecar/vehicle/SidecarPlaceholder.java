/*
 * Empty package-private class with no fields or methods.
 */
package scanner.sidecar.vehicle;

class SidecarPlaceholder {
}
