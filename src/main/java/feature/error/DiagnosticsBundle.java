/*
 * Builds, saves, uploads and trims zip bundles of client diagnostics. collectDiagnostics gathers a
 * list of paths: settings, message and service logs, error logs, either numbered archived logs or
 * the current log, crash logs from the working directory, cookie files and screenshots. It writes
 * them into a timestamped zip under the root path, adds layout and template files, then deletes
 * the screenshots. saveReport moves a fresh bundle to a chosen file, uploadDiagnostics sends a
 * bundle and may delete it, and stripScreenshots rewrites a bundle without its screenshot JPEG
 * entries. ResultListener's static skipChecks flag, read here as keepRunning, short-circuits most
 * of the collection steps when set.
 */
package feature.error;

import jalrotor.trades.TradeFiles;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import jclient.ClientApplication;
import jclient.DiagnosticsUploader;

import belvalio.Settings;

import jutils.Logger;
import jutils.MarketCalendar;
import jutils.TextUtil;
import jutils.ZipWriter;

import trader.common.FeatureFlags;
import trader.common.tag.ColumnTag;

import obtator.jutils.ErrorLog;
import obtator.jutils.PathCheck;

/**
 * Utility class for diagnostics bundle functions.
 */
public class DiagnosticsBundle {

    public static final String SCREENSHOT_NAME = "screenshot";
    public static final String JPG_EXTENSION = ".jpg";

    /**
     * Maximum diagnostics entry size (100M).
     */
    private static final int MAX_ENTRY_SIZE = 100 * 1024 * 1024;

    /**
     * Create diagnostics bundle. The default bundle location is returned.
     *
     * @param screenshots screenshot files to include
     * @return bundle location
     */
    public static File createDiagnosticsBundle(File[] screenshots)
        throws Exception {
        // Passing false leaves out the numbered archives and includes only the current log file.
        return collectDiagnostics(screenshots, false);
    }

    /**
     * Writes the diagnostics bundle to the file the user picked and returns that file.
     */
    public static File saveReport(File[] screenshots, File target) throws Exception {
        File bundle = createDiagnosticsBundle(screenshots);
        // The bundle is first written under the root path, then moved here, replacing any existing
        // file at target.
        java.nio.file.Files.move(bundle.toPath(), target.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        ErrorLog.log("Diagnostics bundle saved to " + target);
        return target;
    }

    /**
     * Collect diagnostics files into a zip bundle.
     *
     * @param screenshots screenshot files to include, deleted afterwards
     * @param isAutomatch whether the numbered log files are included
     * @return the generated file
     * @throws Exception if the bundle cannot be written
     */
    public static File collectDiagnostics(File[] screenshots,
                                    boolean isAutomatch) throws Exception {

        boolean keepRunning = ResultListener.skipChecks;

        // Paths are collected as strings first; the zip is written only once the list is complete.
        List fileList = new ArrayList();

        fileList.add(Settings.propertiesPath(ClientApplication.instance()));

        // Message log
        fileList.add(Settings.logPath("msgIn.t"));
        fileList.add(Settings.logPath("msgOut.t"));

        // SVC Log

        fileList.add(Settings.logPath("svcIn.t"));
        fileList.add(Settings.logPath("svcOut.t"));

        // Auto Error Log
        fileList.add(Settings.rootPath("auto_restart_error.log"));

        // NIA Settings File
        fileList.add(Settings.userPath(ClientApplication.instance(), "nia2.properties"));

        // NIA Script File
        fileList.add(Settings.userPath(ClientApplication.instance(), "nia2.script"));

        // Archived log files
        if (!keepRunning) if (isAutomatch) {
            // Archived log names copy the current log's name pattern. The prefix runs up to and
            // including the first dot, and the suffix starts at the last dot. For example,
            // "trace.cur.log" gives "trace." and ".log", while a dotless or empty name keeps the
            // defaults "log." and ".txt".
            String tws = ErrorLog.logFilePath();

            if (!keepRunning) if (Logger.isNotEmpty(tws)) {
                tws = new File(ErrorLog.logFilePath()).getName();
            }
            else {
                tws = "";
            }

            String prefix = "log.";
            String suffix = ".txt";
            int logSpecifier1 = tws.indexOf(".");

            if (!keepRunning) {
                if (logSpecifier1 > 0) {
                    prefix = tws.substring(0, logSpecifier1 + 1);
                }

                int logSpecifier2 = tws.lastIndexOf(".");

                if (!keepRunning) if (logSpecifier2 > logSpecifier1) {
                    suffix = tws.substring(logSpecifier2);
                }
            }

            // Indexes 1 to 7 are probed. Each archived log that exists under the log path is
            // added, and so is each numbered focusAndSnapping file under the root path.
            for (int i = 1; !keepRunning && i <= 7; i++) {
                final String nextFile = prefix + Logger.formatIndex(i) + suffix;
                File next = new File(Settings.logPath(nextFile));

                if (!keepRunning) {
                    if (next.exists()) {
                        fileList.add(next.getPath());
                    }

                    next = new File(Settings.rootPath(TextUtil
                        .concat(new String[] { "focusAndSnapping.txt", ".",
                            Logger.formatIndex(i) })));
                }

                if (!keepRunning) if (next.exists()) {
                    fileList.add(next.getPath());
                }
            }
        }
        else {
            fileList.add(Logger.currentLogFile());
        }

        /*
         * Crash Logs
         */


        try {
            // Crash logs are the working-directory entries that CrashLogFilter accepts; any
            // exception here is logged and the bundle goes on without them.
            String crashPath = System.getProperty("user.dir");

            if (!keepRunning) if (Logger.isNotEmpty(crashPath)) {
                final File crashDirectory = new File(crashPath);

                final boolean shouldExist = crashDirectory.exists();

                if (shouldExist && crashDirectory.isDirectory()) {
                    for (final File crashFile : crashDirectory
                        .listFiles(new CrashLogFilter())) {
                        fileList.add(crashFile.getPath());

                        if (keepRunning) {
                            break;
                        }
                    }
                }
            }
        }
        catch (Exception e) {
            Logger.logError("Error retrieving crash logs", e);
        }

        /*
         * Cookies
         */


        final ColumnTag[] tags = TradeFiles.COOKIE_TAGS;

        // Each cookie tag key maps to a list of files, and only the paths PathCheck.isFile accepts
        // are added.
        for (int i = 0; !keepRunning && i < tags.length; i++) {
            final String cname = tags[i].key();
            final String[] files = ClientApplication.instance().filesFor(cname);
            for (int j = 0; !keepRunning && j < files.length; j++) {
                final String cookieFilePath = files[j];
                boolean add = PathCheck.isFile(cookieFilePath);
                if (keepRunning) {
                    continue;
                }
                if (add) {
                    fileList.add(cookieFilePath);
                }
            }
        }

        // Null screenshot slots are skipped.
        if (!keepRunning) if (screenshots != null) {
            for (int i = 0; !keepRunning && i < screenshots.length; i++) {
                if (screenshots[i] != null) {
                    fileList.add(screenshots[i].getPath());
                }
            }
        }

        /*
         * now we need to create a zip file & dump stuff there
         */

        MarketCalendar marketCal = new MarketCalendar();
        // The name is the settings directory's last path element, a dot, the calendar timestamp
        // and ".zip", placed under the root path.
        final String diagnosticsFilePath = Settings.rootPath(new File(
            ClientApplication.instance().settingsDirectory()).getName()
            + "." + marketCal.timestamp() + ".zip");
        final File diagnosticsFile = new File(diagnosticsFilePath);
        final ZipWriter zipFile = new ZipWriter(
            diagnosticsFile);

        Iterator it = fileList.iterator();
        while (true) {
            if (!keepRunning && it.hasNext()) {
                // Each listed path is added with the same per-entry size limit, 100 * 1024 * 1024
                // = 104,857,600.
                zipFile.addFile((String)it.next(), MAX_ENTRY_SIZE);

                if (keepRunning) {
                    break;
                }

                continue;
            }

            break;
        }

        if (!keepRunning) {
            // Layout and template files must go in before close. deleteOnExit marks the bundle
            // path for deletion when the JVM exits.
            addLogFiles(zipFile);
            zipFile.close();
            diagnosticsFile.deleteOnExit();
        }

        /*
         * clean up after ourselves
         */

        try {
            // Each screenshot file is deleted once it is zipped; exceptions are logged, not
            // thrown.
            int i = 0;
            do {
                if (screenshots != null) {
                    if (keepRunning) {
                        break;
                    }

                    if (i < screenshots.length) {
                        screenshots[i].delete();
                    }
                    else {
                        break;
                    }
                }
                else {
                    break;
                }

                i++;
            }
            while (!keepRunning);
        }
        catch (Exception e) {
            Logger.logException(e);
        }

        return diagnosticsFile;
    }

    /**
     * Add the .tpl and .def template files to the given zip.
     */
    private static void addLogFiles(ZipWriter zip) {

        final TemplateFileFilter fileFilter = new TemplateFileFilter();
        // The layout directory and the template directory are both added through
        // TemplateFileFilter. The template directory is skipped when isSameText finds it equal to
        // the layout directory, so those files are not added twice.
        String screenShot = ClientApplication.instance().user().profile().layout().directory();
        if (Logger.isNotEmpty(screenShot)) {
            zip.addDirectory(screenShot, fileFilter, MAX_ENTRY_SIZE);
        }
        final String templateDir = ClientApplication.instance().templateDirectory();
        final boolean sameDir = Logger.isSameText(templateDir, screenShot);
        if (!sameDir) {
            zip.addDirectory(templateDir, fileFilter, MAX_ENTRY_SIZE);
        }
    }

    /**
     * Uploads the diagnostics bundle.
     *
     * @param diagnosticsFile
     *            diagnostics file
     */
    public static void uploadDiagnostics(final String diagnostics,
                                   final File diagnosticsFile) {

        // Upload goes to the target taken from FeatureFlags; failures are logged and not rethrown.
        try {
            // upload the diags
            DiagnosticsUploader.upload(diagnostics,
                diagnosticsFile, FeatureFlags.instance().uploadTarget());

            ErrorLog.log("Diagnostics file uploaded to server:"
                + diagnosticsFile);

        }
        catch (Exception e) {
            Logger.logError(" upload failed ", e);
        } finally {
            // the bundle is kept only when both checks allow it
            try {
                if (!Logger.canKeepBundleCopy()
                    || !Logger.shouldKeepBundleCopy()) {
                    diagnosticsFile.delete();
                }
            }
            catch (Exception e) {
                    Logger.logException(e);
            }
        }
    }

    /**
     * Strip screenshots out of a diagnostics bundle.
     *
     * @param zipFile
     *            diagnostics bundle file
     */
    public static void stripScreenshots(File zipFile) {

        /*
         * Move the bundle to a temp file and write it back without the
         * screenshot entries
         */
        try {
            File tmpFile = File.createTempFile(zipFile.getName(), null);

            // delete it, otherwise you cannot rename your existing zip to it.
            tmpFile.delete();

            // A failed rename throws, and the catch below logs it before any entry is copied.
            boolean rename = zipFile.renameTo(tmpFile);

            if (!rename) {
                throw new RuntimeException("could not rename the file "
                    + zipFile.getAbsolutePath() + " to "
                    + tmpFile.getAbsolutePath());
            }

            byte[] buf = new byte[1024];

            ZipInputStream zin = new ZipInputStream(new FileInputStream(tmpFile));
            ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile));

            ZipEntry entry = zin.getNextEntry();

            while (entry != null) {
                String name = entry.getName();
                // An entry is dropped only when its name starts with "screenshot" and ends with
                // ".jpg". For example, "screenshot1.jpg" is dropped, while "logs/screenshot1.jpg"
                // and "screenshot1.png" are kept.
                boolean notInFolder = name.startsWith(SCREENSHOT_NAME);

                if (!notInFolder || !name.endsWith(JPG_EXTENSION)) {
                    // Add ZIP entry to output stream.
                    out.putNextEntry(new ZipEntry(name));
                    // Transfer bytes from the ZIP file to the output file
                    int len;
                    // On a ZipInputStream, read returns bytes of the current entry only and
                    // returns -1 at that entry's end.
                    while ((len = zin.read(buf)) > 0) {
                        out.write(buf, 0, len);
                    }
                    out.closeEntry();
                }
                entry = zin.getNextEntry();
            }

            // Close the streams
            zin.close();
            out.close();
            // Delete tempFile
            tmpFile.delete();

        }
        catch (Exception e) {
            Logger.logError(" deleteScreenshotFromBundle failed ", e);
        }
    }
}
