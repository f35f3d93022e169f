/*
 * While a navigation button is held, registers one more repeat and sets a repeat flash on the top
 * or bottom button, then restarts the repeat timer. The flash count is one more than the entry's
 * repeat count, and the button depends on the tape direction and the current direction. At the end
 * the pressed button is cleared. A destroyed or navigation-disabled entry returns early and skips
 * that clearing.
 */
package feature.tape.ui;

import feature.tape.TapeDirection;

import veldaren.plaf.buttons.NavigationDirection;
import veldaren.plaf.buttons.ToTopButton;

class ForwardNavigationTask implements Runnable {
    final HotkeyEntry owner;

    private ForwardNavigationTask(HotkeyEntry hotkeyentry) {
        owner = hotkeyentry;
    }

    public void run() {
        if (HotkeyEntry.isButtonHeld(owner)) {
            HotkeyEntry.registerRepeat(owner);
            if (HotkeyEntry.isDestroyed(owner) || HotkeyEntry.isNavigationDisabled(owner))
                return;
            NavigationDirection direction = HotkeyEntry.currentDirection(owner);
            int flashes = HotkeyEntry.repeatCount(owner);
            // Example: if repeatCount returns 2 after registering, the flash runs 3 times.
            flashes += 1;
            if (HotkeyEntry.tapeDirection(owner) == TapeDirection.TOP_TO_BOTTOM) {
                // A pressed ToTopButton counts as the forward case, whatever the current direction
                // is.
                if (direction == NavigationDirection.FORWARD || direction == NavigationDirection.TO_THE_TOP || HotkeyEntry.pressedButton(owner) instanceof ToTopButton) {
                    ButtonFlash task = new ButtonFlash(HotkeyEntry.topButton(owner), flashes, false);
                    HotkeyEntry.setRepeatFlash(owner, task);
                } else if (direction == NavigationDirection.BACKWARD) {
                    // Backward on a top-to-bottom tape flashes the bottom button reversed. The
                    // else branch below mirrors both cases.
                    ButtonFlash task = new ButtonFlash(HotkeyEntry.bottomButton(owner), flashes, true);
                    HotkeyEntry.setRepeatFlash(owner, task);
                }
            } else {
                if (direction == NavigationDirection.FORWARD || direction == NavigationDirection.TO_THE_TOP || HotkeyEntry.pressedButton(owner) instanceof ToTopButton) {
                    ButtonFlash task = new ButtonFlash(HotkeyEntry.bottomButton(owner), flashes, true);
                    HotkeyEntry.setRepeatFlash(owner, task);
                } else if (direction == NavigationDirection.BACKWARD) {
                    ButtonFlash task = new ButtonFlash(HotkeyEntry.topButton(owner), flashes, false);
                    HotkeyEntry.setRepeatFlash(owner, task);
                }
            }
            // This runs even when the direction matched no case, for example when it is null; the
            // timer then restarts without a new flash being set.
            HotkeyEntry.repeatTimer(owner).restart();
        }
        // This is reached when no button is held, and after a completed repeat.
        HotkeyEntry.setPressedButton(owner, null);
    }

    ForwardNavigationTask(HotkeyEntry hotkeyentry, NavigationRelay relay) {
        this(hotkeyentry);
    }
}
