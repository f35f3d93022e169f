/*
 * Read-only state of a wintab selection: whether it is active, valid and locked, plus its keys.
 */
package veldaren.wintab;

import java.util.Set;

public interface WintabSelectionState {

    boolean isActive();

    boolean isValid();

    boolean isLocked();

    Set getKeys();
}
