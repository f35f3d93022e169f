package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import feature.bulletin.BulletinBlinkSourceType;
import feature.bulletin.BulletinSettings;
import jconnection.ControlConnection;
import jconnection.service.ServiceConnection;
import obtator.jconnection.DisconnectReason;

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

    @Test
    void theServersBulletinsReachTheToolbarsBulletinWindowAndMakeItBlink() throws Exception {
        try (StandInServer server = new StandInServer()) {
            ControlConnection control = server.connect();
            ServiceConnection connection = control.startMarketData();
            try {
                ClientView view = new ClientView();
                BulletinWindow window = view.getBulletinWindow();
                SwingUtilities.invokeAndWait(() -> new BulletinContentPanel(null, view, null));
                for (int i = 0; i < 200 && !(window.getBulletins().size() == 2 && window.isBlinking()); i++) {
                    Thread.sleep(50);
                }
                // the shipped bulletins, each with its exchange
                assertEquals(2, window.getBulletins().size());
                assertTrue(window.getBulletins().get(0).startsWith("NYSE: "));
                assertSame(BulletinBlinkSourceType.NEW_BULLETINS, window.getBlinking());
                assertSame(view, ClientApplication.getInstance().getBulletinHolder());
            } finally {
                connection.stop(DisconnectReason.DISCONNECT_BY_DESIGN);
            }
        }
    }
}
