/*
 * Delivers one AWT message of a given type to its listener through the owner's dispatcher, times
 * the call, and logs an error through Logger.reportError when that type's traffic crosses fixed
 * limits. A per-type MessageRateTracker in the owner's map holds the timing data and two flags
 * that stop each limit from being reported again. The rate limit is checked first; the
 * processing-time limit is checked only when the monitor's LOAD statistic is above 45.0 and the
 * owner's load meter has a measurement.
 */
package jutils.health;

import jfix.MessageHandler;

import jutils.Logger;

class AwtThresholdChecker implements Runnable {
    final int messageType;
    final MessageHandler listener;
    final AwtMessageThrottle owner;

    AwtThresholdChecker(AwtMessageThrottle owner, int messageType, MessageHandler listener) {
        this.owner = owner;
        this.messageType = messageType;
        this.listener = listener;
    }

    public void run() {
        int gen = HealthMonitor.generation;
        MessageRateTracker tracker = (MessageRateTracker) AwtMessageThrottle.getTrackers(this.owner).get(messageType);
        if (gen == 0 && tracker == null) {
            // Created once per message type and kept in the owner's map, so counts and both report
            // flags carry over between runs.
            tracker = new MessageRateTracker(60000L, 1000L);
            AwtMessageThrottle.getTrackers(this.owner).put(messageType, tracker);
        }
        // Delivery and timing come before every check, so exempt and already reported types are
        // still dispatched and recorded.
        long startTime = System.nanoTime();
        AwtMessageThrottle.getDispatcher(this.owner).dispatch(messageType, listener);
        tracker.record(System.nanoTime() - startTime);
        // exempt message types are never reported
        int result = AwtMessageThrottle.getExemptTypes().contains(messageType) ? 1 : 0;
        if (gen == 0) {
            if (result != 0) {
                return;
            }
            result = tracker.isRateReported() ? 1 : 0;
        }
        if (gen == 0) {
            double load;
            if (result == 0) {
                long count = tracker.getMessageCount();
                // result is -1 only when the count exceeds 25: a count of 26 is reported once and
                // sets the rate flag, while a count of 25 is not reported.
                result = 25L < count ? -1 : 25L == count ? 0 : 1;
                if (gen == 0) {
                    if (result < 0) {
                        String message = "Messages processing in AWT exceeds allowed threshold in 25 messages per 1000 milliseconds. Message type is "
                                + messageType;
                        Logger.reportError(message, new Exception(message));
                        tracker.setRateReported(true);
                    }
                    load = HealthMonitor.getInstance().getStatistics().getValue(HealthMetric.LOAD);
                    result = load > 45.0 ? 1 : load == 45.0 ? 0 : -1;
                }
            } else {
                load = HealthMonitor.getInstance().getStatistics().getValue(HealthMetric.LOAD);
                result = load > 45.0 ? 1 : load == 45.0 ? 0 : -1;
            }
        }
        if (gen == 0) {
            if (result <= 0) {
                return;
            }
            result = tracker.isLoadReported() ? 1 : 0;
        }
        if (gen == 0) {
            if (result != 0) {
                return;
            }
            result = AwtMessageThrottle.getLoadMeter(this.owner).isMeasured() ? 1 : 0;
        }
        if (gen == 0) {
            if (result == 0) {
                return;
            }
            // processing time compared against 15% of the measured AWT load
            double processingTime = tracker.getProcessingTime();
            double allowed = AwtMessageThrottle.getLoadMeter(this.owner).getLoad() * 0.15;
            // Example: a meter load of 200 allows 30, so a processing time of 31 gives 1 and is
            // reported, while exactly 30 is not.
            result = processingTime > allowed ? 1 : processingTime == allowed ? 0 : -1;
        }
        if (result > 0) {
            String message = "Messages processing in AWT exceeds allowed threshold in 15.0 % from AWT load. Message type is "
                    + messageType;
            Logger.reportError(message, new Exception(message));
            tracker.setLoadReported(true);
        }
    }
}
