/*
 * Confirms the given ModalWindow through ModalWindow.confirm when the action is performed.
 */
package obtator.teltelio;

import java.awt.event.ActionEvent;

import obtator.trader.action.BaseAction;

class ConfirmAction extends BaseAction
{

    ConfirmAction(ModalWindow modalwindow, String s)
    {
        super(s);
        window = modalwindow;
    }

    @Override
    public void perform(ActionEvent actionevent)
    {
        ModalWindow.confirm(window);
    }

    final ModalWindow window;
}
