/*
 * Sets or removes the parent conid attribute on the order picked from the target component, based
 * on the parameter. A non-numeric parameter shows an error dialog on the target instead.
 */
package pelbetec.privatehk;

import norrivio.attribs.ParentRTHAttrib;

import java.awt.Component;

import jclient.ClientApplication;
import jclient.Order;

import pelbetec.selection.ContractSelector;

import jutils.Logger;

class SimulationMgr$59 extends PrivateHotkeyAction {
    final /* synthetic */ SimulationMgr this$0;

    SimulationMgr$59(SimulationMgr simulationMgr, String actionName) {
        super(actionName);
        this.this$0 = simulationMgr;
    }

    @Override
    public void execute(ClientApplication context, Component target) {
        int guard = PrivateHotkeyAction.guard;
        String str = getLabel();
        Order o = ContractSelector.getOrder(target);
        if (o != null) {
            try {
                int conid = Integer.MAX_VALUE;
                // With guard at zero, a non-empty parameter is parsed and check then takes the
                // conid's value; for an empty parameter conid stays Integer.MAX_VALUE and is set
                // as it is.
                int check = Logger.isNotEmpty(str) ? 1 : 0;
                if (guard == 0) {
                    if (check != 0) {
                        conid = Integer.parseInt(str);
                    }
                    check = conid;
                }
                // a negative conid removes the attribute
                if (check >= 0) {
                    // For "123" the parent conid becomes 123, while "-1" skips this and removes
                    // ParentRTHAttrib.
                    o.getAttributes().setParentConid(conid);
                    if (guard == 0) {
                        return;
                    }
                }
                o.getAttributes().remove(ParentRTHAttrib.class);
            } catch (Exception e) {
                // Integer.parseInt throws NumberFormatException for text such as "abc", which is
                // reported here.
                Logger.showError(target, "Could not parse the conid entered [" + str + "]");
            }
        }
    }
}
