/*
 * Read-only view of whether a wintab is available, editable and pinned.
 */
package veldaren.wintab;

public interface WintabCapabilities {

    boolean isAvailable();

    boolean isEditable();

    boolean isPinned();

}
