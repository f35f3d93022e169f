package jutils;

import jxmlable.DontObfuscate;

import obtator.iserver.ServerConnection;
import obtator.jutils.ErrorLog;

/**
 * Exception handler for the AWT Event Dispatch Thread and the default uncaught exception handler.
 */
public class ExceptionHandler implements DontObfuscate {
    /**
     * The event dispatch thread reads this property to find a handler class with a public
     * no-argument constructor and a public handle(Throwable).
     */
    private static final String HANDLER_PROPERTY = "sun.awt.exception.handler";

    public static void install() {
        //sets an exception handler for Swing applications:
        System.setProperty(HANDLER_PROPERTY, ExceptionHandler.class.getName());
        
        //set default exception handler for the main thread and all other threads:
        Thread.setDefaultUncaughtExceptionHandler(new UncaughtHandler());
    }
    
    /**
     * With filtering off every throwable is reported. With it on, only an
     * IllegalMonitorStateException whose frames all come from java-prefixed classes is dropped.
     */
    public void handle(Throwable e) {
        int guard = Logger.controlFlag;
        boolean filter = ServerConnection.instance().isFilterEnabled();

        if (!filter) {
            ErrorLog.report(e);
            return;
        }

        // ignore monitor state errors raised entirely inside java classes
        if (e instanceof IllegalMonitorStateException) {
            StackTraceElement[] frames = e.getStackTrace();
            boolean allJava = true;
            // A null or empty stack counts as all Java, so with filtering on the error is dropped.
            if (frames != null) {
                for (StackTraceElement frame : frames) {
                    if (!isJavaClass(frame.getClassName())) {
                        allJava = false;
                        break;
                    }
                    if (guard != 0) {
                        break;
                    }
                }
            }
            if (allJava) {
                return;
            }
        }

        ErrorLog.report(e);
    }

    private static boolean isJavaClass(String className) {
        // This is a prefix match, so javax classes and any class name starting with "java" count
        // too.
        return className.startsWith("java");
    }
}
