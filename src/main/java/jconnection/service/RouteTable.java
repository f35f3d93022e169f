package jconnection.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import obtator.jconnection.Route;

/**
 * The routes the server announced, by service key; a key without a route has no session.
 */
public class RouteTable {

    private final Map<ServiceKey, Route> routes = new ConcurrentHashMap<ServiceKey, Route>();

    public Route getRoute(ServiceKey key) {
        return key == null ? null : routes.get(key);
    }

    public void setRoute(ServiceKey key, Route route) {
        if (route == null) routes.remove(key);
        else routes.put(key, route);
    }

    public void clear() {
        routes.clear();
    }
}
