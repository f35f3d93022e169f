package rallero;

import java.util.HashMap;
import java.util.Map;

import jccp.MarketDataType;
import jclient.ErrorCodes;
import jconnection.service.ServiceType;

/**
 * Market data settings: which farm service serves each kind of market data, and whether frozen
 * data may be shown when live data is not available.
 */
public class MarketDataSettings {

    public static boolean alternateFlow;
    public static boolean EDITOR;

    /** Where one kind of market data is taken from. */
    public static class Route {
        private ServiceType serviceType;
        private MarketDataType dataType;

        public void assign(ServiceType serviceType, MarketDataType dataType) {
            this.serviceType = serviceType;
            this.dataType = dataType;
        }

        public ServiceType getServiceType() {
            return serviceType;
        }

        public MarketDataType getDataType() {
            return dataType;
        }
    }

    private final Route primaryRoute = new Route();
    private final Route secondaryRoute = new Route();
    private final Map<String, Route> routes = new HashMap<String, Route>();
    private boolean frozenAllowed = true;

    public Route getPrimaryRoute() {
        return primaryRoute;
    }

    public Route getSecondaryRoute() {
        return secondaryRoute;
    }

    public synchronized Route getRoute(ServiceType serviceType, MarketDataType dataType) {
        String key = serviceType + "/" + dataType;
        Route route = routes.get(key);
        if (route == null) {
            route = new Route();
            routes.put(key, route);
        }
        return route;
    }

    public void setFrozenAllowed(boolean frozenAllowed) {
        this.frozenAllowed = frozenAllowed;
    }

    /** Frozen (last known) data may replace live data for the contract. */
    public boolean allowsFrozen(ErrorCodes contract) {
        return frozenAllowed && contract != null;
    }
}
