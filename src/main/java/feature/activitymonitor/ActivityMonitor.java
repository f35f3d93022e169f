package feature.activitymonitor;

public class ActivityMonitor {
}
