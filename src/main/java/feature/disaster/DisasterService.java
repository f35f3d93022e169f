package feature.disaster;

import java.util.ArrayList;
import java.util.List;

import jconnection.ControlConnection;
import jconnection.service.ConnectionCandidate;
import jconnection.service.ServiceConnection;

import obtator.jconnection.ConnectionParams;
import obtator.jconnection.DisconnectReason;
import obtator.jutils.thread.Scheduler;

import jutils.Logger;

/**
 * Disaster recovery of the market data link: when its host is lost, the link connects again
 * through the recovery hosts.
 */
public class DisasterService {
    static final int RECONNECT_DELAY = 1000;
    private static final DisasterService INSTANCE = new DisasterService();

    public static DisasterService getInstance() {
        return INSTANCE;
    }

    /**
     * Acts as if the current host were lost: the candidates become the link's hosts, those of the
     * current host excluded, and the link connects again through the first one it may use (over
     * the server's route when none).
     */
    public void simulate(List<ConnectionCandidate> candidates, ConnectionParams current) {
        ServiceConnection connection = ControlConnection.getMarketData();
        if (connection == null) {
            Logger.log("Disaster recovery: no market data connection");
            return;
        }
        List<ConnectionCandidate> hosts = new ArrayList<ConnectionCandidate>(candidates);
        for (ConnectionCandidate candidate : hosts) {
            if (candidate.getHost().equalsIgnoreCase(current.getHost())) {
                candidate.setExcluded(true);
            }
        }
        Logger.log("Disaster recovery: " + current.getHost() + " lost, recovery hosts " + hosts);
        connection.getConnectionPool().setCandidates(hosts);
        connection.stop(DisconnectReason.DISCONNECT_ON_CONNECTION_FAILURE);
        // the link reports the loss on its own thread first; it connects again after that
        Scheduler.runLater(RECONNECT_DELAY, () -> connection.connect());
    }
}
