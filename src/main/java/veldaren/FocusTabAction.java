/*
 * Action that hands keyboard focus to the tabbed pane that fired it.
 */
package veldaren;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JTabbedPane;

class FocusTabAction extends AbstractAction
{

    // ------------------------------ private constructor ---------------------

    private FocusTabAction()
    {
    }

    // ---------------------------------implementation ----------------------

    public void actionPerformed(final ActionEvent ev)
    {
        // The event source must be a JTabbedPane, or the cast throws ClassCastException.
        final JTabbedPane tp = (JTabbedPane) ev.getSource();
        tp.requestFocus();
    }
}
