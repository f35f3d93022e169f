package jtable.basic;

/**
 * The model of a grid table, released with its table.
 */
public interface GridModel {
    void destroy();
}
