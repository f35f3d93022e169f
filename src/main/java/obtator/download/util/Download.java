package obtator.download.util;

/**
 * A running download of jars.
 */
public class Download {
    private volatile boolean finished;
    private volatile boolean error;

    public boolean isFinished() {
        return finished;
    }

    public boolean hasError() {
        return error;
    }

    public void setFinished(boolean finished, boolean error) {
        this.error = error;
        this.finished = finished;
    }
}
