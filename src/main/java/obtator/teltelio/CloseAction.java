/*
 * Calls PasswordDialog.onClose for the dialog and then disposes it, so the close handler runs
 * while the dialog still exists.
 */
package obtator.teltelio;

import java.awt.event.ActionEvent;

import obtator.trader.action.BaseAction;
import obtator.trader.common.tag.Tag;

class CloseAction extends BaseAction
{

    CloseAction(PasswordDialog passworddialog, Tag tag)
    {
        super(tag);
        dialog = passworddialog;
    }

    @Override
    public void perform(ActionEvent actionevent)
    {
        PasswordDialog.onClose(dialog);
        dialog.dispose();
    }

    final PasswordDialog dialog;
}
