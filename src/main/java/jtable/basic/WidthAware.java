package jtable.basic;

/**
 * A column that knows the width it takes.
 */
public interface WidthAware {

    int getWidth();
}
