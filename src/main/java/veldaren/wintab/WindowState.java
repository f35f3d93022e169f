package veldaren.wintab;

/**
 * Where a tab is shown: in a window an opener manages (a tab window of a slot), or in a frame of
 * its own.
 */
public class WindowState {

    private final WintabHost host;

    public WindowState(WintabHost host) {
        this.host = host;
    }

    public boolean isWindowManaged() {
        return host instanceof TabComponent && ((TabComponent) host).getWindow() != null;
    }
}
