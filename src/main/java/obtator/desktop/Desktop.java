package obtator.desktop;

/**
 * The desktop a managed window is placed on; a window that is on no desktop gives null.
 */
public interface Desktop {
}
