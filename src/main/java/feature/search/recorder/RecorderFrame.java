package feature.search.recorder;

import feature.group.GroupedFrame;

/**
 * A frame that records the actions started from it, so the windows they open can share its group.
 */
public interface RecorderFrame extends GroupedFrame {
}
