package veldaren.plaf;

/**
 * A component that tells its place among its siblings: lower comes first.
 */
public interface OrderedComponent {

    int getDisplayOrder();
}
