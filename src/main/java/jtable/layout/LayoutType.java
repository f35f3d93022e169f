package jtable.layout;

/**
 * How a table's columns are laid out.
 */
public enum LayoutType {
    DEFAULT
}
