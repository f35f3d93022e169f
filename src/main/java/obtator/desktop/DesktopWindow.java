package obtator.desktop;

/**
 * A window docked into the desktop.
 */
public interface DesktopWindow {
}
