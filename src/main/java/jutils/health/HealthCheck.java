package jutils.health;

/**
 * Whether the program has room for extras such as animations.
 */
public class HealthCheck {

    public static boolean isHealthy() {
        return HealthMonitor.isHealthy() && !HealthMonitor.isStopping();
    }
}
