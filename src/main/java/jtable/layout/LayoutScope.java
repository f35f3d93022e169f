package jtable.layout;

/**
 * Whether a layout change applies to one table or to every table of its kind.
 */
public enum LayoutScope {
    TABLE,
    GLOBAL
}
