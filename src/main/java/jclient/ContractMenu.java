package jclient;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jclient.page.PageActions;
import jclient.selectmenu.ContractMenuFlavour;

/**
 * The menu of a contract shown in a window: the windows that open for it.
 */
public class ContractMenu {

    private ContractMenu() {
    }

    public static JPopupMenu create(String symbol, final Object source, ContractMenuFlavour flavour) {
        JPopupMenu menu = new JPopupMenu(symbol);
        JMenuItem title = new JMenuItem(symbol);
        title.setEnabled(false);
        menu.add(title);
        menu.addSeparator();
        addItem(menu, "Time & Sales", PageActions.TIME, source);
        addItem(menu, "Market Depth", PageActions.MARKET_DEPTH, source);
        addItem(menu, "Quote", PageActions.QUOTE, source);
        return menu;
    }

    private static void addItem(JPopupMenu menu, String text, final javax.swing.Action action, final Object source) {
        JMenuItem item = new JMenuItem(text);
        item.addActionListener(e -> action.actionPerformed(new ActionEvent(source, ActionEvent.ACTION_PERFORMED, text)));
        menu.add(item);
    }

    /** Shows the menu of the contract under the component. */
    public static void show(String symbol, Object source, Component component, ContractMenuFlavour flavour) {
        if (component == null || !component.isShowing()) {
            return;
        }
        create(symbol, source, flavour).show(component, 0, component.getHeight());
    }
}
