package veldaren.sidecar;

/**
 * The side of its tab a sidecar window sits on.
 */
public enum SidecarSideLocation {
    LEFT, RIGHT
}
