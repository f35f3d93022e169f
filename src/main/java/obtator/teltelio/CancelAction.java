/*
 * Cancels the given ModalWindow through ModalWindow.cancel when the action is performed.
 */
package obtator.teltelio;

import java.awt.event.ActionEvent;

import obtator.trader.action.BaseAction;

class CancelAction extends BaseAction
{

    CancelAction(ModalWindow modalwindow, String s)
    {
        super(s);
        window = modalwindow;
    }

    @Override
    public void perform(ActionEvent actionevent)
    {
        ModalWindow.cancel(window);
    }

    final ModalWindow window;
}
