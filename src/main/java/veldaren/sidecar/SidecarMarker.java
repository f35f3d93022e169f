/*
 * Declares an empty package-private class with no members.
 */
package veldaren.sidecar;

class SidecarMarker {
}
