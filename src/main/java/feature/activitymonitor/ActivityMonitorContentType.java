package feature.activitymonitor;

public class ActivityMonitorContentType {
}
