/*
 * Runnable that lays the desktop host out again at a stored origin, then calls
 * animateMaximize(false, true) on its active frame.
 */
package feature.desktop;

class DeferredRelayout implements Runnable {

    final int originX;
    final int originY;
    final DesktopHost frame;

    DeferredRelayout(DesktopHost frame, int originX, int originY) {
        this.frame = frame;
        this.originX = originX;
        this.originY = originY;
    }

    public void run() {
        frame.relayoutAt(originX, originY);
        // The active frame is looked up after the relayout, from the same host.
        DesktopHost.getActiveFrame(frame).animateMaximize(false, true);
    }

}
