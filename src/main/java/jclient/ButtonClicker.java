/*
 * Runnable that performs a programmatic click on the given Swing button when run, firing its
 * listeners as a user click would.
 */
package jclient;

import javax.swing.AbstractButton;

class ButtonClicker implements Runnable
{
    final ButtonOwner owner;
    final AbstractButton button;
    
    ButtonClicker(final ButtonOwner owner, final AbstractButton button) {
        this.owner = owner;
        this.button = button;
    }
    
    @Override
    public void run() {
        this.button.doClick();
    }
}
