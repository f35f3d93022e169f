package veldaren.layout;

/**
 * A view that can show itself collapsed or expanded.
 */
public interface ExpandableView {
    void useExpandedSize(boolean expanded);
}
