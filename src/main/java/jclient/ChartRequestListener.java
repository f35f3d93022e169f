package jclient;

/**
 * Told when a chart request of a window is answered or fails.
 */
public interface ChartRequestListener {
    void onRequestDone(Object request);

    void onRequestFailed(Object request, String error);
}
