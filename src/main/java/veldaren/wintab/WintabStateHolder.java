/*
 * Anything that can hand out a wintab's current selection state.
 */
package veldaren.wintab;

public interface WintabStateHolder {

    WintabSelectionState getState();

}
