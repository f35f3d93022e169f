/*
 * Opens a tape test frame for the contract of the row selected in the main panel. The frame class
 * is loaded by name through reflection, and the parameter text is passed to its
 * setConfigurationString method. Invalid selections print a message, and any reflective or runtime
 * failure is logged.
 */
package pelbetec.privatehk;

import java.awt.Component;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.OrderRow;

class SimulationMgr$6 extends PrivateHotkeyAction {
    final /* synthetic */ SimulationMgr this$0;

    SimulationMgr$6(SimulationMgr simulationMgr, String actionName) {
        super(actionName);
        this.this$0 = simulationMgr;
    }

    @Override
    public void execute(ClientApplication context, Component target) {
        int guard = PrivateHotkeyAction.guard;
        try {
            // The row comes from the main panel, not from the target component.
            OrderRow selectedRow = getApplication().getMainPanel().getSelectedRow();
            if (guard == 0 && selectedRow == null) {
                getTarget().append("Please select a valid row in main table");
                return;
            }
            ErrorCodes ec = selectedRow.getContract();
            if (guard != 0) {
                return;
            }
            if (ErrorCodes.isInvalid(ec)) {
                getTarget().append("Please select a valid EC in main table");
                return;
            }
            String config = getLabel();
            // The class is looked up at runtime, so if it is absent the ClassNotFoundException
            // lands in the catch below.
            Class cls = Class.forName("feature.tape.TapeTestFrame");
            // A public constructor taking ErrorCodes is required.
            Constructor c = cls.getConstructor(ErrorCodes.class);
            Object obj = c.newInstance(ec);
            // getDeclaredMethod finds only methods declared on that class itself, not inherited
            // ones.
            Method m = cls.getDeclaredMethod("setConfigurationString", String.class);
            m.invoke(obj, config);
        } catch (Exception e) {
            jutils.Logger.error(e);
        }
    }
}
