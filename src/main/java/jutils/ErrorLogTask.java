/*
 * Runnable that sends one error report for a captured throwable and logs, rather than propagates,
 * any Exception the send throws.
 */
package jutils;

class ErrorLogTask implements Runnable {
	final Throwable throwable;
	final Diagnostics diagnostics;

	ErrorLogTask(Diagnostics diagnostics, Throwable throwable) {
		this.diagnostics = diagnostics;
		this.throwable = throwable;
	}

	public void run() {
		try {
			Diagnostics.sendReport(this.diagnostics, this.throwable);
		} catch (Exception ex) {
			Logger.exception(" creating error log failed ", ex);
		}
	}
}
