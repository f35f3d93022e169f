package jfix;

import jclient.ErrorCodes;

/**
 * A market depth request of a row: the size guideline and how many price levels a side (the
 * sequence). Sent as 35=DD (262 request id, 6008 conid, 55 symbol, 167 type, 207 exchange, 38
 * size, 264 levels).
 */
public class DepthRequest {
	private final ErrorCodes client;
	private final double size;
	private final int levels;

	public DepthRequest(ErrorCodes client, double size, int levels) {
		this.client = client;
		this.size = size;
		this.levels = levels;
	}

	public ErrorCodes getClient() {
		return client;
	}

	public double getSize() {
		return size;
	}

	public int getLevels() {
		return levels;
	}

	public String toMessage(int requestId) {
		StringBuilder sb = new StringBuilder();
		FieldEncoder.writeString(sb, 35, "DD");
		FieldEncoder.writeInt(sb, 262, requestId);
		FieldEncoder.writeInt(sb, 6008, client.getConid());
		FieldEncoder.writeField(sb, 55, client.getSymbol());
		if (client.getSecurityType() != null)
			FieldEncoder.writeField(sb, 167, client.getSecurityType().getKey());
		FieldEncoder.writeField(sb, 207, client.getExchange());
		FieldEncoder.writeField(sb, 38, String.valueOf(size));
		FieldEncoder.writeInt(sb, 264, levels);
		return sb.toString();
	}
}
