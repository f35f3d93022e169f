/*
 * Captures each screen device into an image at construction and later writes the images as JPEG,
 * one output stream per device. A capture failure on one device is logged and leaves a null slot,
 * which writeImages skips. dumpScreens writes either on the calling thread or through a
 * ScreenDumpThread, and the static dumpImages exposes writeImages to other classes in the package.
 */
package feature.error;

import java.awt.DisplayMode;
import java.awt.EventQueue;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;
import java.io.OutputStream;

import javax.imageio.ImageIO;

import jutils.Logger;

public class ScreenCapturer {

    private final BufferedImage[] images;

    public ScreenCapturer() {
        final boolean skipChecks = ResultListener.skipChecks;

        GraphicsEnvironment ge = GraphicsEnvironment
            .getLocalGraphicsEnvironment();
        GraphicsDevice[] gs = ge.getScreenDevices();

        images = new BufferedImage[gs.length];
        for (int j = 0; j < gs.length; j++) {
            try {
                DisplayMode dm = gs[j].getDisplayMode();
                // The capture area starts at 0,0 and takes the display mode's size; a 1920x1080
                // mode, for example, gives a 1920x1080 image.
                Rectangle screen = new Rectangle(0, 0, dm.getWidth(), dm
                    .getHeight());
                Robot robot = new Robot(gs[j]);

                // waitForIdle is skipped on the event dispatch thread, because Robot throws
                // IllegalThreadStateException when it is called there.
                if (!skipChecks) if (!EventQueue.isDispatchThread()) {
                    robot.waitForIdle();
                }

                images[j] = robot.createScreenCapture(screen);
            }
            catch (Exception e) {
                Logger.logError("Unable to capture display #" + j, e);
            }
            if (skipChecks) {
                break;
            }
        }
    }

    public void dumpScreens(OutputStream[] out, boolean async) {

        // With async true the writing is handed to a new ScreenDumpThread and this method returns
        // without waiting.
        if (async) {
            ScreenDumpThread helper = new ScreenDumpThread(this,
                "ScreenDumper", out);
            helper.start();

            if (!ResultListener.skipChecks) {
                return;
            }

        }
        writeImages(out);
    }

    public int getScreenCount() {
        return images.length;
    }

    /**
     * Write the captured images as JPEG to the given streams.
     */
    private void writeImages(OutputStream[] out) {

        final boolean skipChecks = ResultListener.skipChecks;

        try {
            int i = 0;
            do {
                // out needs one stream per captured image. Each stream that is written is flushed
                // and then closed, so it cannot be used again.
                if (i < images.length && !skipChecks) {
                    if (skipChecks) {
                        ImageIO.write(images[i], "JPEG", out[i]);
                        out[i].flush();
                        out[i].close();

                    }
                    else if (images[i] != null) {
                        ImageIO.write(images[i], "JPEG", out[i]);
                        out[i].flush();
                        out[i].close();
                    }
                }
                else {
                    break;
                }

                i++;
            }
            while (!skipChecks);
        }
        catch (Exception e) {
            // The catch sits outside the loop, so one failed write also skips the images after it.
            Logger.logError("Can't encode image", e);
        }
    }

    static void dumpImages(final ScreenCapturer capturer, final OutputStream[] out) {
        capturer.writeImages(out);
    }
}
