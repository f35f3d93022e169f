package feature.activitymonitor.ui;

public class ActivityMonitorUi {
}
