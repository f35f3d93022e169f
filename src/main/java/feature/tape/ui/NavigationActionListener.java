/*
 * Handles a click on one navigation button. It asks the entry's navigation control whether the
 * button's direction is allowed. Only if it is does it record the button as pressed on the entry
 * and then navigate. Recording happens before navigate, so anything that reads the entry's pressed
 * button during or after the navigation sees this button.
 */
package feature.tape.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import feature.tape.navigation.TapeNavigationControl;
import veldaren.plaf.buttons.NavigationDirection;

class NavigationActionListener implements ActionListener {

    NavigationActionListener(HotkeyEntry hotkeyentry, veldaren.plaf.buttons.NavigationButton navigationbutton) {
        owner = hotkeyentry;
        button = navigationbutton;
    }

    public void actionPerformed(ActionEvent actionevent) {
        TapeNavigationControl tapenavigationcontrol = HotkeyEntry.navigationControl(owner);
        NavigationDirection navigationdirection = button.getDirection();
        if (tapenavigationcontrol.canNavigate(navigationdirection)) {
            HotkeyEntry.setPressedButton(owner, button);
            // The control and direction are fetched again rather than reusing the values from the
            // check.
            tapenavigationcontrol = HotkeyEntry.navigationControl(owner);
            navigationdirection = button.getDirection();
            tapenavigationcontrol.navigate(navigationdirection);
        }
    }

    final HotkeyEntry owner;
    final veldaren.plaf.buttons.NavigationButton button;
}
