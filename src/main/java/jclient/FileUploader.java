package jclient;

public class FileUploader {
	/** Sends the file to the upload address of the settings, as the diagnostics bundles go; a failure is logged. */
	public static <R> R upload(FileUploader a0, String a1) {
		try {
			DiagnosticsUploader.upload(null, new java.io.File(a1), trader.common.FeatureFlags.instance().uploadTarget());
		} catch (java.io.IOException e) {
			jutils.Logger.logError(" upload failed " + e);
		}
		return null;
	}
}
