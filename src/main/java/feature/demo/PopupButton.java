/*
 * Text button for the popup's bottom row: it wraps a popup action, applies the launcher button
 * look and shows the given label.
 */
package feature.demo;

import obtator.veldaren.plaf.LauncherButtonUI;
import obtator.veldaren.EventDescriber;

class PopupButton extends EventDescriber
{
    final DemoPopupWindow window;

    public PopupButton(DemoPopupWindow demopopupwindow, obtator.trader.action.BaseAction action, String text)
    {
        super(action);

        window = demopopupwindow;

        setUI(LauncherButtonUI.createUI(this));
        setText(text);
    }
}
