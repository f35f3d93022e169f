package obtator.jclient;

/**
 * A window that the desktop keeps track of: a type name and id under which it is stored, and
 * how it behaves when the layout is restored.
 */
public interface ManagedWindow {

  default String getTypeName() {
    return getClass().getName();
  }

  default String getId() {
    return getTypeName();
  }

  /** Kept (hidden) instead of disposed when closed. */
  default boolean isRetained() {
    return false;
  }

  default boolean onTop() {
    return false;
  }

  default boolean isCancellable() {
    return true;
  }

  /** Stays where it is when the desktop is rearranged. */
  default boolean isSticky() {
    return false;
  }
}
