/*
 * Forwards each navigation callback, event holder unchanged, to its HotkeyEntry's
 * handleNavigation.
 */
package feature.tape.ui;

import feature.tape.navigation.NavigationCallback;
import feature.tape.navigation.TapeNavigationEventHolder;

class NavigationRelay implements NavigationCallback {

    NavigationRelay(HotkeyEntry hotkeyentry) {
        owner = hotkeyentry;
    }

    public void onNavigation(TapeNavigationEventHolder tapenavigationeventholder) {
        owner.handleNavigation(tapenavigationeventholder);
    }

    final HotkeyEntry owner;
}
