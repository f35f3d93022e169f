package rallero;

import jfix.FixMessage;

/** A message of a service for the service itself (not market data). */
public class ServiceMessage extends RoutingTableMessage {
    public ServiceMessage(FixMessage fields) {
        super(fields);
    }
}
