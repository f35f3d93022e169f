/*
 * ButtonItem that wraps a radio button with a fixed row height and no offset.
 */
package veldaren;

import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;
import javax.swing.JRadioButton;

import jutils.Logger;

class RadioButtonItem implements ButtonItem
{

    // ---------------------------- members ----------------------------------

    final JRadioButton button;

    final int height;

    // -------------------------- package constructor ------------------------

    RadioButtonItem(final JRadioButton b, final int height)
    {
        button = b;
        this.height = height;
    }

    // ---------------------------- implementation ---------------------------

    public AbstractButton getButton()
    {
        // Every call resizes the button to 60 by the stored height before returning it, so a size
        // set elsewhere is overwritten.
        button.setSize(60, height);
        return button;
    }

    public void onRadioPressed(final ActionEvent ev)
    {
        // Only logs a fixed message; the button's selection is untouched.
        Logger.log("Radio1 Pressed");
    }

    public int getOffset()
    {
        return 0;
    }
}
