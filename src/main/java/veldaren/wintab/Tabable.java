package veldaren.wintab;

/**
 * A view shown as one item of a tab: how its window may be handled.
 */
public interface Tabable {

    boolean isResizable();

    boolean isMovable();

    /** True for a view shown in a side window beside its owner. */
    boolean isSidecar();
}
