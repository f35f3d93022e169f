/*
 * Refreshes the header panel each time its popup menu is about to become visible, so the header is
 * brought up to date before it is shown.
 */
package jclient.popup;

import javax.swing.event.PopupMenuEvent;

import veldaren.PopupMenuAdapter;

class PopupVisibilityListener extends PopupMenuAdapter {
    final PopupHeaderPanel header;

    PopupVisibilityListener(PopupHeaderPanel header) {
        super();
        this.header = header;
    }

    @Override
    public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
       header.refresh();
    }
}
