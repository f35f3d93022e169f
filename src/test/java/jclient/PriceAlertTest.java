package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static jclient.StandInServer.waitUntil;

import org.junit.jupiter.api.Test;

import jconnection.ControlConnection;
import jconnection.service.ServiceConnection;
import jfix.SecurityType;
import obtator.jconnection.DisconnectReason;
import trader.common.AlertSound;

class PriceAlertTest {

    @Test
    void aStreamedPriceCrossingAnAlertSoundsItOnce() throws Exception {
        try (StandInServer server = new StandInServer()) {
            ClientApplication app = ClientApplication.getInstance();
            ControlConnection control = server.connect();
            ServiceConnection connection = control.startMarketData();
            ErrorCodes contract = new ErrorCodes();
            contract.setSymbol("AAPL");
            contract.setSecurityType(SecurityType.STOCK);
            try {
                app.subscribe(new ErrorCodes[] { contract });
                waitUntil(() -> contract.marketData().getLast() > 0, 10000);
                double last = contract.marketData().getLast();
                // the walk moves in cents: any move crosses one of these two levels
                Alert above = new Alert("AAPL", last + 0.005, true);
                Alert below = new Alert("AAPL", last - 0.005, false);
                Alert other = new Alert("MSFT", last, true);
                AlertManager manager = Session.getInstance().getAlertManager();
                AlertNotifier notifier = Session.getInstance().getMainFrame().getStatusBar().getAlertNotifier();
                manager.addAlert(above);
                manager.addAlert(below);
                manager.addAlert(other);
                waitUntil(() -> !manager.getActiveAlerts().contains(above) || !manager.getActiveAlerts().contains(below), 10000);

                boolean up = !manager.getActiveAlerts().contains(above);
                assertEquals(up ? AlertSound.PRIMARY : AlertSound.SECONDARY, notifier.getLastPlayed());
                assertTrue(manager.getActiveAlerts().contains(other));
                // the crossed alert is the row action of its symbol's alarms, bound to the contract's record
                waitUntil(() -> manager.getAlarms("AAPL") != null
                        && manager.getAlarms("AAPL").getAlarms().getBound().contains(contract.getRecord()), 10000);
                Alarms alarms = manager.getAlarms("AAPL").getAlarms();
                assertEquals(up ? above : below, alarms.getRowAction());
                assertNull(manager.getAlarms("MSFT"));
                app.unsubscribe(new ErrorCodes[] { contract });
                manager.getActiveAlerts().remove(above);
                manager.getActiveAlerts().remove(below);
                manager.getActiveAlerts().remove(other);
            } finally {
                connection.stop(DisconnectReason.DISCONNECT_BY_DESIGN);
            }
        }
    }

    @Test
    void aTriggerThatIsNoLongerActiveOrWhoseAlertWasRemovedIsSilent() {
        Session session = new Session();
        Alert alert = new Alert("IBM", 10, true);
        AlertNotifier notifier = session.getMainFrame().getStatusBar().getAlertNotifier();
        AlertFrameTriggerable trigger = new AlertFrameTriggerable(session, alert);
        new AlertTriggerTask(trigger).run();
        assertNull(notifier.getLastPlayed());

        session.getAlertManager().addAlert(alert);
        trigger.setActive(false);
        new AlertTriggerTask(trigger).run();
        assertNull(notifier.getLastPlayed());

        trigger.setActive(true);
        new AlertTriggerTask(trigger).run();
        assertEquals(AlertSound.PRIMARY, notifier.getLastPlayed());
    }
}
