package obtator.jutils;

/**
 * The throwables that the error reporter treats specially.
 */
public class SLogging {

    /** A warning; a reportable one is sent even while another report is in progress. */
    public static class Warning extends Exception {
        private final boolean reportable;

        public Warning(String message, boolean reportable) {
            super(message);
            this.reportable = reportable;
        }

        public boolean isReportable() {
            return reportable;
        }
    }

    /** A report the user asked for; it is sent even when reporting is turned off. */
    public static class DiagnosticsReport extends Exception {
        public DiagnosticsReport(String message) {
            super(message);
        }
    }
}
