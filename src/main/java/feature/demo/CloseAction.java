/*
 * Action for the popup's corner close button; it only disposes the window it was built with.
 */
package feature.demo;

import java.awt.event.ActionEvent;

class CloseAction extends obtator.trader.action.BaseAction
{
    final DemoPopupWindow window;

    CloseAction(DemoPopupWindow demopopupwindow)
    {
        super();
        window = demopopupwindow;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        window.dispose();
    }
}
