/*
 * Wraps a hotkey action so that pressing its key while the right-click popup is open first closes
 * popups, hides the panel's popup and repaints the invoker. The actual work then runs later
 * through a RightClickForwardTask. The wrapper copies the wrapped action's id and required mode.
 * Its static accessors give the task the original action, the feature tag, the popup and the
 * client.
 */
package jclient.popup;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import feature.selector.FeatureTag;

import jclient.ClientApplication;

import pelbetec.HotkeyAction;

/**
 * Forwards a hotkey pressed while the right click menu is displayed
 * to the original action.
 */
class RightClickButtonsPanel$ForwardedHotKey extends HotkeyAction {

    private final JPopupMenu popupMenu;
    private final HotkeyAction originalAction;
    private final FeatureTag featureTag;
    final RightClickButtonsPanel panel;

    private HotkeyAction getOriginalAction() {
        return originalAction;
    }

    private RightClickButtonsPanel$ForwardedHotKey(RightClickButtonsPanel panel, HotkeyAction originalAction, JPopupMenu popupMenu, FeatureTag featureTag) {
        super(originalAction.getId(), originalAction.requiredMode());
        this.panel = panel;

        this.popupMenu = popupMenu;
        this.originalAction = originalAction;
        this.featureTag = featureTag;
    }

    @Override
    public void perform(ClientApplication client, Component component) {

        // first hide the popup menu, then repaint the invoker right away,
        // then trigger the original action later on the event thread
        EventObject event = new EventObject(component);
        // The panel's menu is hidden through its accessor, while the invoker below comes from this
        // key's own popupMenu field.
        RightClickButtonsPanel.accessClosePopups(panel);
        RightClickButtonsPanel.accessPopupMenu(panel).setVisible(false);
        Component popupParent = popupMenu.getInvoker();
        // The cast requires the invoker to be a JComponent. paintImmediately redraws its full area
        // synchronously, so the closed popup is cleared from the screen before the deferred task
        // runs.
        JComponent popupParentCs = (JComponent) popupParent;
        popupParentCs.paintImmediately(0, 0, popupParent.getWidth(), popupParent.getHeight());
        // The task receives an event whose source is the component passed to perform, not the
        // popup invoker.
        SwingUtilities.invokeLater(new RightClickForwardTask(this, event));
    }

    /**
     * Package constructor taking a RightClickAccessTag that it does not use; it only delegates to
     * the private constructor.
     */
    RightClickButtonsPanel$ForwardedHotKey(RightClickButtonsPanel panel, HotkeyAction action, JPopupMenu menu, FeatureTag featureTag, RightClickAccessTag tag) {
        this(panel, action, menu, featureTag);
    }

    static HotkeyAction accessOriginalAction(RightClickButtonsPanel$ForwardedHotKey key) {
        return key.getOriginalAction();
    }

    static FeatureTag accessFeatureTag(RightClickButtonsPanel$ForwardedHotKey key) {
        return key.featureTag;
    }

    /**
     * This accessor and accessClientForTask both return currentClient() unchanged.
     */
    static ClientApplication accessClient() {
        return currentClient();
    }

    static ClientApplication accessClientForTask() {
        return currentClient();
    }

    /**
     * Reads the same field that accessOriginalAction returns through the getter.
     */
    static HotkeyAction accessOriginalActionField(RightClickButtonsPanel$ForwardedHotKey key) {
        return key.originalAction;
    }

    static JPopupMenu accessPopupMenu(RightClickButtonsPanel$ForwardedHotKey key) {
        return key.popupMenu;
    }

}
