/*
 * Watches portfolio changes for a DlvRequestor. It looks at PositionChangeEvents whose position
 * conid is still pending, records their DLV value, removes the contract from the pending set, and
 * finishes the requestor when the set becomes empty.
 */
package portfolio.model;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jclient.ErrorCodes;

import portfolio.PositionChangeEvent;

class PortfolioChangeListener implements ChangeListener {
    final DlvRequestor owner;
    
    PortfolioChangeListener(final DlvRequestor owner) {
        this.owner = owner;
    }
    
    public void stateChanged(final ChangeEvent changeEvent) {
        final boolean flag = PortfolioView.flag;
        if (!flag && !(changeEvent instanceof PositionChangeEvent)) {
            return;
        }
        final PositionChangeEvent event = (PositionChangeEvent)changeEvent;
        // Null means the conid is not pending, because it was either never requested or already
        // received, so the event is ignored.
        final ErrorCodes lookupConid = DlvRequestor.lookupConid(this.owner, event.getPosition().getConid());
        if (lookupConid != null) {
            // Double.MAX_VALUE means the value has not arrived yet
            final boolean notArrived = event.getPosition().getDlvValue() == Double.MAX_VALUE;
            if (!flag) {
                if (notArrived) {
                    return;
                }
                DlvRequestor.getReceived(this.owner).put(event.getPosition().getConid(), event.getPosition().getDlvValue());
                DlvRequestor.getPending(this.owner).remove(lookupConid);
                // Finish only after the last pending contract; earlier arrivals just record their
                // value and wait.
                if (DlvRequestor.getPending(this.owner).size() != 0) {
                    return;
                }
            }
            else if (!notArrived) {
                return;
            }
            DlvRequestor.invokeFinish(this.owner);
        }
    }
}
