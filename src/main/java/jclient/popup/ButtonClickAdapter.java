/*
 * Responds to a mouse press on a PopupMenuButton. With PopupFlags.enabled false, a button that
 * owns menus is just clicked and the handler stops. Otherwise the popup bounds are recorded, the
 * button is shown pressed, its action runs with the popup's invoker as event source, and the popup
 * is hidden. The pressed look is cleared at the end unless the button was clicked for its menus.
 */
package jclient.popup;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import feature.search.recorder.SearchRecorder;

import veldaren.JtsPopupMenu;

import trader.alert.AlertWindow;

/**
 * Handles a mouse press on a popup menu button: a button with items is
 * clicked, otherwise its action runs with the popup's invoker as source.
 */
class ButtonClickAdapter extends MouseAdapter {
    final PopupMenuButton button;

    ButtonClickAdapter(PopupMenuButton button) {
        super();
        this.button = button;
    }

    @Override
    public void mousePressed(MouseEvent mouseEvent) {
        boolean dataPipeline = PopupFlags.enabled;
        if (!dataPipeline) {
            if (button.getMenuCount() > 0) {
                button.doClick();
                return;
            }
            // Copies the popup bounds into a new Rectangle before handing them to the recorder.
            Rectangle startBounds = new Rectangle(PopupMenuButton.accessMenuSupport(button).getPopupBounds());
            SearchRecorder.record(AlertWindow.class, startBounds);

            JtsPopupMenu.setPressedLook(button, true);

            ActionEvent e = new ActionEvent(PopupMenuButton.accessMenuSupport(button).getPopupMenu().getInvoker(), ActionEvent.ACTION_PERFORMED, "action");

            PopupMenuButton.accessAction(button).actionPerformed(e);

            // Releases the model's pressed state before the popup holding the button is hidden.
            button.getModel().setPressed(false);
            PopupMenuButton.accessMenuSupport(button).hidePopup();
        }

        JtsPopupMenu.clearPressedLook(button);
    }
}
