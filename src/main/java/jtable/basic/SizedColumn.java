package jtable.basic;

/**
 * A column with a fixed width of its own.
 */
public interface SizedColumn {

    int getWidth();
}
