package feature.demo;

import java.awt.event.ActionEvent;

class DismissAction extends obtator.trader.action.BaseAction
{
    final DemoPopupWindow window;

    DismissAction(DemoPopupWindow demopopupwindow)
    {
        super();
        window = demopopupwindow;
    }

    /**
     * Same effect as the close icon: the window is disposed and nothing else happens.
     */
    public void actionPerformed(ActionEvent actionevent)
    {
        window.dispose();
    }
}
