/*
 * Action behind the popup's second button, which is labelled by the popup itself. It opens the URL
 * that the shown popup supplies through the client application, then closes the popup window.
 */
package feature.demo;

import java.awt.event.ActionEvent;

class ButtonUrlAction extends obtator.trader.action.BaseAction
{
    final DemoPopupWindow window;

    ButtonUrlAction(DemoPopupWindow demopopupwindow)
    {
        super();
        window = demopopupwindow;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        DemoPopupWindow.popupClient().openUrl(DemoPopupWindow.getPopup(window).buttonUrl().getUrl());
        window.dispose();
    }
}
