package jclient;

import jfix.FixRequest;
import jfix.LightweightPositionRequest;

public class RequestSender {
	private final ClientOf client = new ClientOf();
	// the handler of each request sent, until its reply came
	private final java.util.Map<FixRequest, RequestReplyHandler> handlers = new java.util.concurrent.ConcurrentHashMap<FixRequest, RequestReplyHandler>();

	public static ClientOf clientOf(RequestSender a0) {
		return a0.client;
	}

	/** Keeps the reply handler of the request sent; answers the handler it replaces, if any. */
	public <R> R track(FixRequest a0, RequestReplyHandler a1) {
		return (R) handlers.put(a0, a1);
	}

	private int nextPositionId;

	/** 35=AN: 710 request id, 1 account, 263 = 0 snapshot, 1 subscribe, 2 cancel. */
	public <R> R send(LightweightPositionRequest a0) {
		StringBuilder sb = new StringBuilder();
		jfix.FieldEncoder.writeString(sb, 35, "AN");
		synchronized (this) {
			jfix.FieldEncoder.writeInt(sb, 710, ++nextPositionId);
		}
		jfix.FieldEncoder.writeField(sb, 1, a0.getAccount().getKey());
		jfix.FieldEncoder.writeInt(sb, 263, a0.getType().ordinal() == 0 ? 1 : a0.getType().ordinal() == 1 ? 0 : 2);
		jconnection.ControlConnection.sendMarketData(sb.toString());
		return null;
	}
}
