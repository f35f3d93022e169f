package scanner.similarproducts;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import jconnection.ControlConnection;
import jfix.FieldEncoder;
import jfix.MessageHandler;

/**
 * The similar-products scans of the server: asked on the market data connection as 35=SL
 * (262 request id), answered 35=SM (262; 146 the number of scans, the payload their names a
 * line each; 58 an error).
 */
public class SimilarProducts {
	public static final String REQUEST = "SL";
	public static final String ANSWER = "SM";

	private final AtomicInteger nextId = new AtomicInteger();
	private final Map<Integer, ScanListCallback> pending = new HashMap<Integer, ScanListCallback>();

	/** Sends the request and returns it (its id); without a connection the callback hears at once and null is returned. */
	public Integer requestScanList(ScanListCallback callback) {
		if (ControlConnection.getMarketData() == null || !ControlConnection.getMarketData().hasActiveConnection()) {
			callback.onScanListError("not connected");
			return null;
		}
		Integer id = Integer.valueOf(nextId.incrementAndGet());
		synchronized (pending) {
			pending.put(id, callback);
		}
		StringBuilder sb = new StringBuilder();
		FieldEncoder.writeString(sb, 35, REQUEST);
		FieldEncoder.writeInt(sb, 262, id.intValue());
		ControlConnection.sendMarketData(sb.toString());
		return id;
	}

	public void onReply(MessageHandler msg) {
		ScanListCallback callback;
		synchronized (pending) {
			callback = pending.remove(Integer.valueOf(msg.getInt(262)));
		}
		if (callback == null)
			return;
		String error = msg.getString(58);
		if (error != null && error.length() > 0) {
			callback.onScanListError(error);
			return;
		}
		SimilarProductsScanList list = new SimilarProductsScanList();
		if (msg.getPayload() != null)
			for (String line : new String(msg.getPayload(), StandardCharsets.UTF_8).split("\n"))
				if (line.trim().length() > 0)
					list.add(new SimilarProductsScan(line.trim()));
		callback.onScanListLoaded(list);
	}
}
