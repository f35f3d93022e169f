package jutils;

import java.io.File;

import feature.error.DiagnosticsBundle;

/**
 * Sends an error report's diagnostics bundle, with the error and the session, off the event
 * thread.
 */
class ScreenshotUploadTask implements Runnable {
    final Diagnostics owner;
    final Throwable error;
    final File bundle;
    final String sessionId;

    ScreenshotUploadTask(Diagnostics owner, Throwable error, File bundle, String sessionId) {
        this.owner = owner;
        this.error = error;
        this.bundle = bundle;
        this.sessionId = sessionId;
    }

    public void run() {
        String text = "session=" + sessionId + "\n" + error;
        Logger.execute(() -> DiagnosticsBundle.uploadDiagnostics(text, bundle));
    }
}
