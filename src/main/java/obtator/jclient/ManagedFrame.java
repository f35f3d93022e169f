package obtator.jclient;

import obtator.desktop.DesktopWindow;

/**
 * A frame that the FrameManager shows, hides and raises.
 */
public interface ManagedFrame {
    int getFrameState();

    String getFrameName();

    String getId();

    boolean isIconified();

    boolean onTop();

    boolean isSaveable();

    DesktopWindow getDesktopWindow();

    boolean isClosable();

    /** Shows or hides the frame itself; only the FrameManager calls it. */
    void showFrame(boolean visible);

    /** Raises the frame itself; only the FrameManager calls it. */
    void bringToFront();
}
