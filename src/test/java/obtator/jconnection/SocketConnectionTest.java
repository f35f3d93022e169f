package obtator.jconnection;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SocketConnectionTest {

    /** Lower and upper bound (ms) of each delay, as the comment of SocketConnection gives them. */
    private static final long[][] DELAYS = {
            { 2000, 2000 + 4999 },
            { 2000 + 5000, 2000 + 5000 + 9999 },
            { 2000 + 15000, 2000 + 15000 + 14999 },
            { 2000 + 30000, 2000 + 30000 + 19999 },
            { 2000 + 50000, 2000 + 50000 + 19999 },
            { 2000 + 60000, 2000 + 60000 + 19999 },
            { 2000 + 60000, 81999 } };

    @Test
    void reconnectDelaysGrowAsTheCommentSays() {
        for (int run = 0; run < 20; run++) {
            SocketConnection c = new SocketConnection(new ConnectionParams("127.0.0.1", 1));
            for (long[] d : DELAYS) {
                long delay = c.computeReconnectDelay();
                // measured from the same disconnect time, so a few ms may have passed
                assertTrue(delay >= d[0] - 200 && delay <= d[1], delay + " not in " + d[0] + ".." + d[1]);
            }
        }
    }

    @Test
    void aConnectionResetsTheBackoff() {
        SocketConnection c = new SocketConnection(new ConnectionParams("127.0.0.1", 1));
        for (int i = 0; i < 4; i++)
            c.computeReconnectDelay();
        c.resetBackoff();
        assertTrue(c.computeReconnectDelay() <= 2000 + 4999);
    }

    @Test
    void onlyTheIoReasonsAskForAReconnect() {
        assertTrue(SocketConnection.shouldReconnect(DisconnectReason.DISCONNECT_ON_BROKEN_SOCKET));
        assertTrue(SocketConnection.shouldReconnect(DisconnectReason.DISCONNECT_ON_IO_ERROR));
        assertFalse(SocketConnection.shouldReconnect(DisconnectReason.DISCONNECT_BY_DESIGN));
        assertFalse(SocketConnection.shouldReconnect(DisconnectReason.NO_PING_RESPONSE));
    }
}
