/*
 * Closes the enclosing JOptionPane with value 0, JOptionPane.OK_OPTION, after invoking the
 * look-and-feel's private resetInputValue by reflection. The UI must be a BasicOptionPaneUI, or
 * the cast throws.
 */
package obtator.teltelio;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.lang.reflect.Method;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicOptionPaneUI;

import obtator.jutils.ErrorLog;
import obtator.trader.action.BaseAction;

class OkButtonAction extends BaseAction
{

    OkButtonAction(String s)
    {
        super(s);
    }

    @Override
    public void perform(ActionEvent actionevent)
    {
        JOptionPane joptionpane = (JOptionPane)SwingUtilities.getAncestorOfClass(javax.swing.JOptionPane.class, (Component)actionevent.getSource());
        BasicOptionPaneUI basicoptionpaneui = (BasicOptionPaneUI)joptionpane.getUI();
        try
        {
            // Commits the typed input value before the pane is closed.
            Method method = javax.swing.plaf.basic.BasicOptionPaneUI.class.getDeclaredMethod("resetInputValue", new Class[0]);
            method.setAccessible(true);
            // Any reflection failure is logged only at debug level, and the pane still closes with
            // OK.
            method.invoke(basicoptionpaneui, new Object[0]);
        }
        catch(Exception exception)
        {
            ErrorLog.debug(exception);
        }
        joptionpane.setValue(new Integer(0));
    }
}
