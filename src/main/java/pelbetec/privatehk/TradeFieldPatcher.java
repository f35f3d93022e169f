/*
 * Trade listener that acts only on futures trades with the symbol "ES". It writes "MIBSX" into the
 * trade's private field U by reflection, then replaces the trade's entries in the execution
 * service's size op store with a single entry that sets Quantity to 1. Finally it tells the user
 * how to reach the SizeOpMod dialog. Refresh and reset events do nothing.
 */
package pelbetec.privatehk;

import java.lang.reflect.Field;
import java.util.ArrayList;

import talrenex.SizeOpEntry;
import talrenex.Trade;
import talrenex.TradeId;
import talrenex.TradeListener;

import jfix.SecurityType;

import jutils.Logger;

class TradeFieldPatcher implements TradeListener {
    final SimulationMgr$63 action;

    TradeFieldPatcher(SimulationMgr$63 action) {
        this.action = action;
    }

    public void onRefresh() {
    }

    public void onReset() {
    }

    public void onTrade(Trade order, boolean isRemembered) {
        // only ES futures trades are patched
        if (order.getSecType() == SecurityType.FUT
                && "ES".equals(order.getSymbol())) {
            try {
                // hack: overwrite the private field U
                Field destField = order.getClass()
                        .getDeclaredField("U");

                // U is private, so setAccessible is needed before set; without it the reflective
                // write throws.
                destField.setAccessible(true);
                destField.set(order, "MIBSX");

                TradeId id = order.getId();

                // get attributes for size-patching
                SizeOpEntry sop = new SizeOpEntry(id);

                // set quantity to 1
                sop.set("Quantity", "1");

                // get table
                ArrayList table = SimulationMgr$63.getApplication()
                        .getServer().getExecutionService().getSizeOpStore()
                        .getEntries(id);

                // clear table
                table.clear();
                // add new entry
                table.add(sop);

                action.getTarget().append("ES FUT trade updated. Please use right click in trades window to access SizeOpMod dialog");
            } catch (Exception e) {
                // Any failure, such as the trade class having no field U, is only logged, and the
                // remaining steps after the failing one are skipped.
                Logger.logError(e);
            }
        } // if
    }
}
