package feature.group;

import belvalio.WindowGroup;

/**
 * A frame that belongs to a window group.
 */
public interface GroupedFrame {

    WindowGroup getGroup();

    void setGroup(WindowGroup group);
}
