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

	/**
	 * Sends the request on the market data connection as 35=UM: 6912 the request id, 263 the kind,
	 * 1 the model or account; false when there is no connection.
	 */
	public boolean send(String requestId) {
		jconnection.service.ServiceConnection connection = jconnection.ControlConnection.getMarketData();
		if (connection == null) {
			return false;
		}
		StringBuilder sb = new StringBuilder();
		jfix.FieldEncoder.writeString(sb, 35, "UM");
		jfix.FieldEncoder.writeString(sb, TAG_REQUEST_ID, requestId);
		jfix.FieldEncoder.writeString(sb, 263, kind);
		jfix.FieldEncoder.writeField(sb, 1, message);
		connection.enqueueMessage(sb.toString());
		return true;
	}

	public String toString() {
		return kind + ":" + message;
	}
}
