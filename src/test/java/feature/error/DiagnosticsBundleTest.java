package feature.error;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.GraphicsEnvironment;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.Test;

import jclient.ClientApplication;
import jutils.Logger;

import trader.common.factory.AbstractFrameFactory;

class DiagnosticsBundleTest {

    @Test
    void reportHoldsLogSettingsAndScreenCaptureInPickedFile() throws Exception {
        Assumptions.assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display (xvfb)");
        File log = new File(Logger.currentLogFile());
        log.getParentFile().mkdirs();
        Files.write(log.toPath(), "a line of an earlier run\n".getBytes());
        Logger.log("diagnostics test line");
        Logger.flush();

        File dir = Files.createTempDirectory("diag").toFile();
        File settings = new File(dir, "settings");
        settings.mkdirs();
        Files.write(new File(settings, AbstractFrameFactory.LAYOUT_FILE).toPath(), "theme=dark\n".getBytes());
        ClientApplication app = ClientApplication.instance();
        app.setValue("settingsDirectory", settings.getPath());
        app.setValue("templateDirectory", settings.getPath());
        app.setValue("layoutDirectory", settings.getPath());

        ScreenCapturer capturer = new ScreenCapturer();
        File shot = new File(dir, DiagnosticsBundle.SCREENSHOT_NAME + "1" + DiagnosticsBundle.JPG_EXTENSION);
        OutputStream out = new BufferedOutputStream(new FileOutputStream(shot));
        capturer.dumpScreens(new OutputStream[] { out }, false);
        assertTrue(shot.length() > 0, "screen captured");

        File picked = DiagnosticsBundle.saveReport(new File[] { shot }, new File(dir, "report.zip"));

        Set names = new HashSet();
        try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(picked.toPath()))) {
            for (ZipEntry e = zin.getNextEntry(); e != null; e = zin.getNextEntry()) {
                names.add(e.getName());
            }
        }
        assertTrue(names.contains(new File(Logger.currentLogFile()).getName()), "log in bundle: " + names);
        assertTrue(names.contains(AbstractFrameFactory.LAYOUT_FILE), "settings in bundle: " + names);
        assertTrue(names.contains(shot.getName()), "screen capture in bundle: " + names);
        assertTrue(!shot.exists(), "zipped screen capture removed");
        // the log is this run's, and no copy of the report is left in the working folder
        String logged = new String(Files.readAllBytes(log.toPath()));
        assertTrue(logged.contains("diagnostics test line") && !logged.contains("earlier run"), logged);
        File[] left = new File(System.getProperty("user.dir")).listFiles((d, n) -> n.endsWith(".zip"));
        assertTrue(left.length == 0, "report copies left: " + java.util.Arrays.toString(left));
    }
}
