package obtator.veldaren;

/**
 * Marks a window that floats over the others, not one of the program's stacked windows.
 */
public interface FloatingWindow {
}
