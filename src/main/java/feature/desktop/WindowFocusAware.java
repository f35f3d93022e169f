package feature.desktop;

public class WindowFocusAware {
}
