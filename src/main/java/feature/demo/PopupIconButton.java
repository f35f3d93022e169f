/*
 * Flat, borderless icon button for the popup's close corner, drawn with the launcher rounded look
 * and kept out of keyboard focus.
 */
package feature.demo;

import java.awt.Dimension;

import javax.swing.Icon;

import trader.common.ActionContext;

import obtator.veldaren.plaf.LauncherRoundedButtonUI;
import obtator.veldaren.EventDescriber;

class PopupIconButton extends EventDescriber
{
    final DemoPopupWindow window;

    public PopupIconButton(DemoPopupWindow demopopupwindow, obtator.trader.action.BaseAction action, ActionContext actioncontext)
    {
        super(action);

        window = demopopupwindow;

        setUI(LauncherRoundedButtonUI.createUI(this));
        setIcon(actioncontext.getIcon());
        // Zero alignment on both axes places it at the left and top of its space in box layouts.
        setAlignmentX(0.0F);
        setAlignmentY(0.0F);
        setContentAreaFilled(false);
        setFocusable(false);
        setBorderPainted(false);
        LauncherRoundedButtonUI.setFlat(this, true);
    }

    /**
     * Sizes the button to exactly its icon, so no padding widens the corner; without an icon, the
     * UI's usual size applies.
     */
    @Override
    public Dimension getPreferredSize()
    {
        Icon icon = getIcon();
        return icon != null

                ? new Dimension(icon.getIconWidth(), icon.getIconHeight())
                : super.getPreferredSize();
    }
}
