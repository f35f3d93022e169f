/*
 * Closes the enclosing JOptionPane by setting its value to 2, JOptionPane.CANCEL_OPTION. The event
 * source must sit inside a JOptionPane, or the cast result is null and setValue fails.
 */
package obtator.teltelio;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import obtator.trader.action.BaseAction;

class CancelButtonAction extends BaseAction
{

    CancelButtonAction(String s)
    {
        super(s);
    }

    @Override
    public void perform(ActionEvent actionevent)
    {
        JOptionPane joptionpane = (JOptionPane)SwingUtilities.getAncestorOfClass(javax.swing.JOptionPane.class, (Component)actionevent.getSource());
        joptionpane.setValue(new Integer(2));
    }
}
