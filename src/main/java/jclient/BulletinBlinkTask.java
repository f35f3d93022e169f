/*
 * Runnable that starts or stops a bulletin holder's blinking through BulletinHolder's static
 * helpers, using the bulletin settings of the holder's window.
 */
package jclient;

import feature.bulletin.BulletinBlinkSourceType;
import feature.bulletin.BulletinSettings;

class BulletinBlinkTask implements Runnable {

    BulletinBlinkTask(BulletinHolder holder) {
        this.owner = holder;
    }

    public void run() {
        boolean halted = ClientApplication.halted;
        BulletinSettings settings = BulletinHolder.getWindow(owner).getSettings().getBulletinSettings();
        BulletinBlinkSourceType type = settings.getBlinkSourceType();
        // While ClientApplication.halted is set, blinking is stopped. Otherwise the blink-always
        // setting skips the check that the window is active and that the blink source type wants
        // blinking.
        if (!halted) {
            if (!settings.isBlinkAlways()) {
                if (!BulletinHolder.getWindow(owner).isActive() || !type.shouldBlink()) {
                    BulletinHolder.stopBlinking(owner);
                    return;
                }
            }
            BulletinHolder.startBlinking(owner, type);
            return;
        }
        BulletinHolder.stopBlinking(owner);
    }

    final BulletinHolder owner;

}
