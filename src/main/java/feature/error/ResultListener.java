package feature.error;

/**
 * Holds the shared flag that the diagnostics code reads.
 */
class ResultListener {

    static boolean skipChecks;
}
