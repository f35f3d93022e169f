package jutils;

/**
 * Host of a combo table: told to refresh after its rows change, fully when rows were added or
 * removed.
 */
public interface ComboHost {

    void refresh(boolean full);
}
