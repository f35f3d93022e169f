/*
 * Supplies hotkeys for the price history scope. It reports PRICE_HISTORY as its selection context
 * and UNKNOWN as its active context. The reverse, next-bar and previous-bar actions go to the
 * context's navigator, with next and previous stepping forward and backward. The frame and hotkey
 * manager come from the context's tab and the context itself. Refresh does nothing, and getColumns
 * returns a new empty Columns on each call.
 */
package feature.pricehistory;

import java.awt.Component;

import javax.swing.JFrame;

import jcolumn.Columns;

import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;

import veldaren.plaf.buttons.NavigationDirection;

import trader.common.hotkey.HotkeyHandler;
import trader.order.HotkeyScopes;

public class PriceHistoryHotkeys extends HotkeyHandler {
    final PriceHistoryContext tab;
    
    @Override
    public Context getSelectionContext() {
        return Context.PRICE_HISTORY;
    }
    
    @Override
    public Context getActiveContext() {
        return Context.UNKNOWN;
    }
    
    public void onReverse() {
        tab.getNavigator().onReverse();
    }
    
    public void onNextBar() {
        tab.getNavigator().step(NavigationDirection.FORWARD);
    }
    
    public void onPrevBar() {
        tab.getNavigator().step(NavigationDirection.BACKWARD);
    }
    
    public PriceHistoryHotkeys(PriceHistoryContext context) {
        super(HotkeyScopes.PRICE_HISTORY);

        tab = context;
    }

    @Override
    public void refresh() {

    }

    @Override
    public Columns getColumns() {
        return new Columns();
    }

    @Override
    public JFrame getFrame() {
        // The tab's window may be some other Component type; callers get null unless it is a
        // JFrame.
        Component window = tab.getTab().getWindow();
        if (!(window instanceof JFrame)) {
            return null;
        }
        return (JFrame) window;
    }

    @Override
    public HotkeyMgr getHotkeyMgr() {
        return tab.getHotkeyMgr();
    }
}
