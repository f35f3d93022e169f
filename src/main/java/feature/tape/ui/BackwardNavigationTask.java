/*
 * Flashes the top or bottom navigation button twice to show a pending direction change, then
 * restarts the entry's flash timer. It acts only when the entry holds a pending direction that is
 * non-null and differs from the current one. The pending direction is cleared before the destroyed
 * and disabled checks, so an entry that is closed or disabled still consumes it without flashing.
 * Which button flashes, and whether the flash runs reversed, depends on the tape direction.
 */
package feature.tape.ui;

import feature.tape.TapeDirection;

import veldaren.plaf.buttons.NavigationButton;
import veldaren.plaf.buttons.NavigationDirection;

class BackwardNavigationTask implements Runnable {
    final HotkeyEntry owner;

    private BackwardNavigationTask(HotkeyEntry hotkeyentry) {
        owner = hotkeyentry;
    }

    public void run() {
        NavigationDirection direction = HotkeyEntry.pendingDirection(owner);
        if (HotkeyEntry.hasPendingDirection(owner) && direction != null) {
            // When the pending direction equals the current one, this returns before the clear
            // below, so the pending direction stays set.
            if (direction == HotkeyEntry.currentDirection(owner))
                return;
            HotkeyEntry.clearPendingDirection(owner);
            if (HotkeyEntry.isDestroyed(owner) || HotkeyEntry.isNavigationDisabled(owner))
                return;
            NavigationButton button;
            // The top button is chosen for TOP_TO_BOTTOM with FORWARD and for BOTTOM_TO_TOP with
            // BACKWARD; every other pairing, including other direction values, falls through to
            // the bottom button.
            if (HotkeyEntry.tapeDirection(owner) == TapeDirection.TOP_TO_BOTTOM && direction == NavigationDirection.FORWARD)
                button = HotkeyEntry.topButton(owner);
            else if (HotkeyEntry.tapeDirection(owner) == TapeDirection.BOTTOM_TO_TOP && direction == NavigationDirection.BACKWARD)
                button = HotkeyEntry.topButton(owner);
            else
                button = HotkeyEntry.bottomButton(owner);
            boolean reversed = false;
            // Reversed is true exactly for TOP_TO_BOTTOM with BACKWARD and BOTTOM_TO_TOP with
            // FORWARD, both of which flash the bottom button.
            if (HotkeyEntry.tapeDirection(owner) == TapeDirection.TOP_TO_BOTTOM && direction == NavigationDirection.BACKWARD || HotkeyEntry.tapeDirection(owner) == TapeDirection.BOTTOM_TO_TOP && direction == NavigationDirection.FORWARD)
                reversed = true;
            ButtonFlash task = new ButtonFlash(button, 2, reversed);
            HotkeyEntry.setDirectionFlash(owner, task);
            HotkeyEntry.flashTimer(owner).restart();
        }
    }

    /**
     * The relay argument is ignored; only the entry is kept.
     */
    BackwardNavigationTask(HotkeyEntry hotkeyentry, NavigationRelay relay) {
        this(hotkeyentry);
    }
}
