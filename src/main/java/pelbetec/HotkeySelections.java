package pelbetec;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import belvalio.WindowGroup;

import jclient.OrderRow;

import pelbetec.selection.RecentAction;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionItem;

/**
 * The selection a hotkey acts on: the selected rows of a window, as one selection of their
 * contracts and orders.
 */
public class HotkeySelections {

    private HotkeySelections() {
    }

    public static Selection[] create(OrderRow[] rows, WindowGroup group, Window window, RecentAction recentAction) {
        List<SelectionItem> items = new ArrayList<SelectionItem>();
        for (int i = 0; i < rows.length; i++) {
            if (rows[i] != null) {
                items.add(new SelectionItem(rows[i].getContract(), rows[i].getOrder(), rows[i]));
            }
        }
        return new Selection[] { new Selection(window, items.toArray(new SelectionItem[items.size()])) };
    }
}
