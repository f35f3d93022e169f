package jutils.health;

import java.util.Map;
import java.util.Set;

/**
 * Access to the state of the reporting monitor that checks AWT message handling.
 */
interface AwtMessageThrottle {

    /** Rate trackers by message type. */
    static Map getTrackers(AwtMessageThrottle owner) {
        return ReportingMonitor.counters((ReportingMonitor) owner);
    }

    /** The latch that really handles the messages. */
    static CompletionLatch getDispatcher(AwtMessageThrottle owner) {
        return ReportingMonitor.delegate((ReportingMonitor) owner);
    }

    /** Message types that are never reported. */
    static Set getExemptTypes() {
        return ReportingMonitor.skippedTypes();
    }

    /** The measure of the AWT load. */
    static SlidingCounter getLoadMeter(AwtMessageThrottle owner) {
        return ReportingMonitor.throttle((ReportingMonitor) owner);
    }
}
