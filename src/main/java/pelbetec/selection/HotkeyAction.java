package pelbetec.selection;

import belvalio.WindowGroup;

import feature.group.GroupedFrame;

/**
 * A hotkey selection made in a frame: the frame it started from and the group it asks for.
 */
public class HotkeyAction extends HotkeySelection {

    private final GroupedFrame originFrame;

    public HotkeyAction(GroupedFrame originFrame, WindowGroup group) {
        super(group);
        this.originFrame = originFrame;
    }

    public GroupedFrame getOriginFrame() {
        return originFrame;
    }

    public WindowGroup getWindowGroup() {
        return getGroup();
    }
}
