package feature.error;

import java.io.File;

/**
 * A diagnostics bundle waiting to be sent, with the text that goes with it.
 */
class DiagnosticsSender {
    final String diagnostics;
    final File bundleFile;

    DiagnosticsSender(String diagnostics, File bundleFile) {
        this.diagnostics = diagnostics;
        this.bundleFile = bundleFile;
    }
}
