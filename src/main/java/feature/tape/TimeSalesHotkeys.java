/*
 * Hotkey handler in the TIME_SALES category that sends reverse, next-bar and previous-bar commands
 * to the tape's navigator. It gets its frame and hotkey manager through the TapeContext.
 */
package feature.tape;

import java.awt.Component;

import javax.swing.JFrame;

import jcolumn.Columns;

import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;

import veldaren.plaf.buttons.NavigationDirection;

import trader.common.hotkey.HotkeyHandler;
import trader.order.HotkeyCategory;

public class TimeSalesHotkeys
        extends HotkeyHandler {

    private final TapeContext tape;

    @Override
    public Context getSelectionContext() {
        return Context.TIME_AND_SALES;
    }

    @Override
    public Context getActiveContext() {
        return Context.UNKNOWN;
    }

    public TimeSalesHotkeys(TapeContext tape) {
        super(HotkeyCategory.TIME_SALES);
        this.tape = tape;
    }

    @Override
    public void refresh() {
    }

    @Override
    public Columns getColumns() {
        // A new, empty Columns on every call.
        return new Columns();
    }

    @Override
    public JFrame getFrame() {
        // Returns null unless the tab's component is itself a JFrame.
        Component c = tape.getTab().getComponent();
        if (!(c instanceof JFrame))
            return null;
        return (JFrame) c;
    }

    @Override
    public HotkeyMgr getHotkeyMgr() {
        return tape.getHotkeyMgr();
    }

    public void onReverse() {
        tape.getNavigator().onReverse();
    }

    public void onNextBar() {
        tape.getNavigator().step(
                NavigationDirection.FORWARD);
    }

    public void onPrevBar() {
        tape.getNavigator().step(
                NavigationDirection.BACKWARD);
    }

}
