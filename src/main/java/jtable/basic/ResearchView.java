package jtable.basic;

/**
 * A table model that tells whether its view is the active one.
 */
public interface ResearchView {
    boolean isActive();
}
