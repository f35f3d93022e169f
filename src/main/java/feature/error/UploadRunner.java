/*
 * Runnable that passes a DiagnosticsSender's diagnostics value and bundle file to
 * DiagnosticsBundle.uploadDiagnostics, so the upload runs on whichever thread executes it.
 */
package feature.error;

class UploadRunner implements Runnable {
    final DiagnosticsSender context;

    UploadRunner(DiagnosticsSender context) {
        this.context = context;
    }

    public void run() {
        DiagnosticsBundle.uploadDiagnostics(this.context.diagnostics, this.context.bundleFile);
    }
}
