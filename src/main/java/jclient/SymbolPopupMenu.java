package jclient;

import java.awt.Component;

import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import jclient.selectmenu.ContractMenuFlavour;
import jclient.selectmenu.SelectMenuItem;
import jclient.selectmenu.SelectionCallback;

import jfix.ContractEntry;
import jfix.ContractQuery;

import jsecdef.SecDefCallback;
import jsecdef.SecDefDialogCallback;
import jsecdef.SecDefList;

import jutils.Validatable;

/**
 * The contracts a typed symbol stands for, offered under the field it was typed in: the ones of
 * the menu's security types. Choosing one hands its definition to the listener; closing the menu
 * without a choice cancels.
 */
public class SymbolPopupMenu extends JPopupMenu {

    private final SecDefCallback listener;
    private final ContractMenuFlavour flavour;
    private boolean chosen;

    public SymbolPopupMenu(SecDefCallback listener, ContractMenuFlavour flavour) {
        this.listener = listener;
        this.flavour = flavour;
        addPopupMenuListener(new PopupMenuListener() {
            public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
                chosen = false;
            }

            public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
            }

            public void popupMenuCanceled(PopupMenuEvent e) {
                if (!chosen && SymbolPopupMenu.this.listener instanceof SecDefDialogCallback) {
                    ((SecDefDialogCallback) SymbolPopupMenu.this.listener).onCancel();
                }
            }
        });
    }

    /** Looks the text up and shows its contracts of the menu's types under the component. */
    public void showFor(String text, final Component invoker) {
        ClientApplication.getInstance().getSymbolLookup().lookup(text, new SelectionCallback() {
            public void onSelectionChanged(Validatable validatable) {
                fill((ContractQuery) validatable);
                if (getComponentCount() > 0 && invoker.isShowing()) {
                    show(invoker, 0, invoker.getHeight());
                }
            }

            public void onAction(Object actor, String expression) {
            }
        });
    }

    private void fill(ContractQuery query) {
        removeAll();
        ContractEntry[] entries = query.getContracts();
        for (int i = 0; i < entries.length; i++) {
            final ContractEntry entry = entries[i];
            boolean included = false;
            for (jfix.SecurityType type : flavour.includedTypes()) {
                included |= entry.isOfType(type);
            }
            if (!included) {
                continue;
            }
            jsecdef.SecurityDefinition def = entry.getDefinition();
            String text = def.getSymbol() + " " + def.getExchange() + (def.getDescription() == null ? "" : "  " + def.getDescription());
            SelectMenuItem item = new SelectMenuItem(text, def.getSymbol(), null);
            item.addActionListener(e -> choose(entry));
            add(item);
        }
    }

    private void choose(ContractEntry entry) {
        chosen = true;
        setVisible(false);
        if (listener instanceof SecDefDialogCallback) {
            SecDefList list = new SecDefList();
            list.add(entry.getDefinition());
            ((SecDefDialogCallback) listener).onCompleted(RequestOperation.SELECT, list, null);
        }
    }
}
