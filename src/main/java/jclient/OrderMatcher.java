/*
 * A test applied to a grid cell panel, returning true when it matches.
 */
package jclient;

public interface OrderMatcher {
   boolean matches(GridCellPanel gridCellPanel);
}
