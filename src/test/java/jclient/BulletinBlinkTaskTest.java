package jclient;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import feature.bulletin.BulletinBlinkSourceType;
import feature.bulletin.BulletinSettings;

class BulletinBlinkTaskTest {

    @Test
    void anActiveBulletinWindowBlinksForNewBulletinsAndStopsWhenInactive() {
        ClientView view = new ClientView();
        BulletinWindow window = view.getBulletinWindow();
        window.setActive(true);
        new BulletinBlinkTask(view).run();
        assertTrue(window.isBlinking());
        assertSame(BulletinBlinkSourceType.NEW_BULLETINS, window.getBlinking());

        window.setActive(false);
        new BulletinBlinkTask(view).run();
        assertFalse(window.isBlinking());
    }

    @Test
    void blinkAlwaysBlinksEvenInactiveAndANonBlinkingSourceStops() {
        ClientView view = new ClientView();
        BulletinWindow window = view.getBulletinWindow();
        BulletinSettings settings = window.getSettings().getBulletinSettings();
        settings.setBlinkAlways(true);
        new BulletinBlinkTask(view).run();
        assertTrue(window.isBlinking());

        settings.setBlinkAlways(false);
        settings.setBlinkSourceType(BulletinBlinkSourceType.NONE);
        window.setActive(true);
        new BulletinBlinkTask(view).run();
        assertFalse(window.isBlinking());
    }
}
