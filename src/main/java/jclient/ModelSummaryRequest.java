package jclient;

/**
 * One queued model summary request: what to do (new, cancel, modify) and for which model or account.
 */
public class ModelSummaryRequest {
	public static final String NEW = "N";
	public static final String CANCEL = "C";
	public static final String MODIFY = "M";
	/** The tag of the request id, sent with the request and echoed in its reply. */
	public static final int TAG_REQUEST_ID = 6912;

	private final String kind;
	private final String message;

	public ModelSummaryRequest(String kind, String message) {
		this.kind = kind;
		this.message = message;
	}

	public String getKind() {
		return kind;
	}

	public String getMessage() {
		return message;
	}

	public String toString() {
		return kind + ":" + message;
	}
}
