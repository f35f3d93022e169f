/*
 * Forwards a hotkey for the top menu. perform closes the panel's popups, hides the internal popup,
 * repaints its invoker at once and queues a TopMenuForwardTask on the event thread. Unlike the
 * right-click variant, the event passed to the task has the popup invoker as its source rather
 * than the component given to perform.
 */
package jclient.popup;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import jclient.ClientApplication;

import pelbetec.ActionException;
import pelbetec.HotkeyAction;

/**
 * Forwards a hotkey pressed while the top menu popup is displayed
 * to the original action.
 */
class TopMenuButtonsPanel$ForwardedHotKey extends HotkeyAction {

    private final JPopupMenu internalPopupMenu;
    private final HotkeyAction originalAction;
    final TopMenuButtonsPanel panel;

    private HotkeyAction getOriginalAction() {
        return originalAction;
    }

    private TopMenuButtonsPanel$ForwardedHotKey(TopMenuButtonsPanel panel, HotkeyAction originalAction, JPopupMenu internalPopupMenu) {
        super(originalAction.getId(), originalAction.requiredMode());
        this.panel = panel;

        this.internalPopupMenu = internalPopupMenu;
        this.originalAction = originalAction;
    }

    @Override
    public void perform(ClientApplication jClient, Component parent) throws ActionException {

        // first hide the popup menu, then repaint the invoker right away,
        // then trigger the original action later on the event thread
        Component internalPopupParent = internalPopupMenu.getInvoker();
        // The invoker is read before the popup is hidden, and it becomes the event source for the
        // task.
        EventObject e = new EventObject(internalPopupParent);
        TopMenuButtonsPanel.accessClosePopups(panel);
        // After hiding, the invoker is repainted synchronously; the cast below requires it to be a
        // JComponent.
        internalPopupMenu.setVisible(false);
        ((JComponent) internalPopupParent).paintImmediately(0, 0,
                internalPopupParent.getWidth(), internalPopupParent.getHeight());
        SwingUtilities.invokeLater(new TopMenuForwardTask(this, e));
    }

    /**
     * Package constructor taking a TopMenuAccessTag that it does not use, apart from choosing this
     * overload.
     */
    TopMenuButtonsPanel$ForwardedHotKey(TopMenuButtonsPanel panel, HotkeyAction action, JPopupMenu menu, TopMenuAccessTag tag) {
        this(panel, action, menu);
    }

    static HotkeyAction accessOriginalAction(TopMenuButtonsPanel$ForwardedHotKey key) {
        return key.getOriginalAction();
    }

    /**
     * Reads the same field that accessOriginalAction returns through the getter.
     */
    static HotkeyAction accessOriginalActionField(TopMenuButtonsPanel$ForwardedHotKey key) {
        return key.originalAction;
    }

}
