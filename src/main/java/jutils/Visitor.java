package jutils;

/**
 * Visits the objects of a collection one at a time.
 */
public interface Visitor {
	void visit(Object object);
}
