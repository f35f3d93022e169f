package feature.error;

import java.io.OutputStream;

/**
 * Writes a capturer's screen images on its own thread.
 */
class ScreenDumpThread extends Thread {
    final ScreenCapturer capturer;
    final OutputStream[] out;

    ScreenDumpThread(ScreenCapturer capturer, String name, OutputStream[] out) {
        super(name);
        this.capturer = capturer;
        this.out = out;
    }

    public void run() {
        ScreenCapturer.dumpImages(capturer, out);
    }
}
