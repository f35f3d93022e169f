package jclient.popup;

import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import veldaren.JtsPopupMenu;

import trader.action.ClientAction;

/**
 * This class allows to trigger the action associated
 * to the header of the popup menu when the user presses
 * the mouse on the header.
 */
class ActionMouseAdapter extends MouseAdapter {
    final ClientAction action;
    final JtsPopupMenu popupMenu;
    final PopupHeaderPanel header;

    ActionMouseAdapter(PopupHeaderPanel header, ClientAction action, JtsPopupMenu popupMenu) {
        super();
        this.header = header;
        this.action = action;
        this.popupMenu = popupMenu;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        // Fires on press, not click. The source is the popup's invoker, so the action applies to
        // the component the popup was opened on, not to the header.
        action.actionPerformed(new ActionEvent(
                popupMenu.getInvoker(), ActionEvent.ACTION_PERFORMED,
                "action"));
    }
}
