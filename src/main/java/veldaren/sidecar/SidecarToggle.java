package veldaren.sidecar;

import java.awt.event.ActionEvent;

/**
 * The latched state of a sidecar toggle button, as its click listeners read and flip it.
 */
class SidecarToggle {
    private final SidecarToggleButton button;

    SidecarToggle(SidecarToggleButton button) {
        this.button = button;
    }

    static boolean isSelected(SidecarToggle toggle) {
        return SidecarToggleButton.readLatched(toggle.button);
    }

    static boolean setSelected(SidecarToggle toggle, boolean selected) {
        return SidecarToggleButton.assignLatched(toggle.button, selected);
    }

    /**
     * Tells the button's click listeners.
     */
    static void fireActionPerformed(SidecarToggle toggle, ActionEvent event) {
        SidecarToggleButton.fireActionEvent(toggle.button, event);
    }
}
