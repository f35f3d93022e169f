/*
 * Shared by both choice buttons of the invest dialog: it records the choice, lets onOk remember it
 * if asked, then closes the dialog.
 */
package trader.rebalance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogButtonListener implements ActionListener {

    final InvestUsingTargetAllocationsDialog dialog;

    DialogButtonListener(InvestUsingTargetAllocationsDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent event) {
        // The targets button maps to TARGET; any other source, in practice the positions button,
        // maps to POSITION.
        InvestUsingTargetAllocationsDialog.setState(dialog,
                (event.getSource() == InvestUsingTargetAllocationsDialog.getTargetsButton(dialog)) ? InvestUsingTargetAllocationsDlg$State.TARGET : InvestUsingTargetAllocationsDlg$State.POSITION);
        // Must follow setState, because onOk reads the state when storing the remembered choice.
        dialog.onOk();
        dialog.dispose();
    }
}
