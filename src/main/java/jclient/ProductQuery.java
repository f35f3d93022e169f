package jclient;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jfix.FieldEncoder;
import jfix.FixRequest;
import jfix.MessageHandler;
import jfix.SecurityType;
import jsecdef.SecurityDefinition;
import jsecdef.SecurityGroup;

/**
 * A product group request over the market data connection: 35=PQ (320 request id, 167 type, 762
 * second type, 55 symbol when one is given, 263 mode); the answer 35=PG (320, 146 count, payload of
 * "conid;symbol;type;exchange;currency;category;sub-category;description" lines) goes to the
 * request's callback as one security group.
 */
public class ProductQuery extends FixRequest {
	public static final String REQUEST = "PQ";
	public static final String ANSWER = "PG";

	private static final Map<String, ProductGroupCallback> pending = new ConcurrentHashMap<String, ProductGroupCallback>();

	private SecurityType type;
	private SecurityType secondaryType;
	private int mode;
	private String symbol;

	public <R> R setType(SecurityType a0) {
		type = a0;
		return null;
	}

	public <R> R setSecondaryType(SecurityType a0) {
		secondaryType = a0;
		return null;
	}

	public <R> R setMode(int a0) {
		mode = a0;
		return null;
	}

	public <R> R setSymbol(Object a0) {
		symbol = a0 == null ? null : a0.toString();
		return null;
	}

	/** Sends the request; its product group goes to the callback. */
	void send(ProductGroupCallback callback) {
		pending.put(getRequestId(), callback);
		StringBuilder sb = new StringBuilder();
		FieldEncoder.writeString(sb, 35, REQUEST);
		FieldEncoder.writeField(sb, 320, getRequestId());
		if (type != null)
			FieldEncoder.writeField(sb, 167, type.getKey());
		if (secondaryType != null)
			FieldEncoder.writeField(sb, 762, secondaryType.getKey());
		FieldEncoder.writeField(sb, 55, symbol);
		FieldEncoder.writeInt(sb, 263, mode);
		jconnection.ControlConnection.sendMarketData(sb.toString());
	}

	static void onReply(MessageHandler msg) {
		ProductGroupCallback callback = pending.remove(msg.getString(320));
		if (callback == null)
			return;
		SecurityGroup group = new SecurityGroup();
		if (msg.getPayload() != null) {
			for (String line : new String(msg.getPayload(), StandardCharsets.UTF_8).split("\n")) {
				String[] f = line.split(";", -1);
				if (f.length < 7)
					continue;
				SecurityDefinition def = new SecurityDefinition();
				def.setConid(Integer.parseInt(f[0]));
				def.setSymbol(f[1]);
				def.setSecType(SecurityType.fromString(f[2]));
				def.setExchange(f[3]);
				def.setCurrency(f[4]);
				def.setCategory(f[5]);
				def.setSubCategory(f[6]);
				group.add(def);
			}
		}
		callback.process(group, ClientApplication.getInstance(), null);
	}
}
