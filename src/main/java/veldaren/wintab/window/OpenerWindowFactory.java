package veldaren.wintab.window;

import jclient.ClientApplication;

import pelbetec.selection.SelectionSource;

import trader.common.factory.FactoryWindow;
import trader.common.factory.WindowFactory;

/**
 * A window opener as a window factory: opening shows the selected contract in the opener's tab.
 */
public class OpenerWindowFactory extends WindowFactory {

    private final WindowTabOpener opener;

    public OpenerWindowFactory(WindowTabOpener opener) {
        super(ClientApplication.getInstance(), opener.getName());
        this.opener = opener;
    }

    public void open(SelectionSource context) {
        opener.openWindow(getClientApp().getSelectedContract(), context);
    }

    public FactoryWindow getOpenWindow() {
        for (Object window : opener.openWindows()) {
            if (window instanceof FactoryWindow) {
                return (FactoryWindow) window;
            }
        }
        return null;
    }
}
