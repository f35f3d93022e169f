package jutils.health;

/**
 * The measures of the health monitor.
 */
public enum HealthMetric {
    LOAD
}
