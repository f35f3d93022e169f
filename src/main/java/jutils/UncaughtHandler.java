package jutils;

/**
 * Passes every uncaught throwable, on any thread, to the ExceptionHandler.
 */
class UncaughtHandler implements Thread.UncaughtExceptionHandler {

    public void uncaughtException(Thread t, Throwable e) {
        new ExceptionHandler().handle(e);
    }
}
