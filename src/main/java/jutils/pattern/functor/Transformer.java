/*
 * Declares a single-method conversion from one object to another.
 */
package jutils.pattern.functor;

public interface Transformer {
    Object transform(Object o);
}
