package obtator.jutils;

/**
 * The error reporter that the log hands reportable errors to.
 */
public interface IDiagnostics {

    void reportError(Throwable e, boolean flag);
}
