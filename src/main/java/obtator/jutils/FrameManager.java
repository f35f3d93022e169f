package obtator.jutils;

import java.util.ArrayList;
import java.util.List;

import obtator.jclient.ManagedFrame;

/**
 * Shows, hides and raises the managed frames, and keeps those that are shown.
 */
public class FrameManager {

    private static final FrameManager INSTANCE = new FrameManager();

    private final List<ManagedFrame> shown = new ArrayList<ManagedFrame>();

    public static FrameManager getInstance() {
        return INSTANCE;
    }

    public void setVisible(ManagedFrame frame, boolean visible) {
        synchronized (shown) {
            shown.remove(frame);
            if (visible) {
                shown.add(frame);
            }
        }
        frame.showFrame(visible);
    }

    public void toFront(ManagedFrame frame) {
        frame.bringToFront();
    }

    /** The frames shown through the manager, oldest first. */
    public List<ManagedFrame> getShownFrames() {
        synchronized (shown) {
            return new ArrayList<ManagedFrame>(shown);
        }
    }
}
