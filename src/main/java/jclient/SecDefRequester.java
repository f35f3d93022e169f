package jclient;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import jfix.ContractSpec;
import jfix.FieldEncoder;
import jfix.MessageHandler;
import jfix.SecurityType;
import jsecdef.Contract2;
import jsecdef.SecDefReply;
import jsecdef.SecDefResponse;
import jsecdef.SecurityDefinition;
import trader.common.data.SecDefProcessor;

/**
 * Contract searches over the market data connection: 35=c (320 request id, 55 symbol or 6008 conid,
 * 167 type, 207 exchange); the answer 35=d (320, 146 count, payload of "conid;symbol;type;exchange;primary
 * exchange;currency;description" lines, an option's with ";expiry;strike;right;underlying;multiplier", a future's ";;;;;multiplier") goes
 * to the handler of the request.
 */
public class SecDefRequester {
	private final AtomicInteger nextId = new AtomicInteger();
	private final Map<Integer, Object> pending = new ConcurrentHashMap<Integer, Object>();

	public <R> R request(Object a0, Object a1) {
		ContractSpec spec = (ContractSpec) a0;
		int id = nextId.incrementAndGet();
		pending.put(id, a1);
		StringBuilder sb = new StringBuilder();
		FieldEncoder.writeString(sb, 35, "c");
		FieldEncoder.writeInt(sb, 320, id);
		FieldEncoder.writeField(sb, 55, spec.getSymbol());
		if (spec.getConid() > 0)
			FieldEncoder.writeInt(sb, 6008, spec.getConid());
		if (spec.getSecType() != null)
			FieldEncoder.writeField(sb, 167, spec.getSecType().getKey());
		FieldEncoder.writeField(sb, 207, spec.getExchange());
		jconnection.ControlConnection.sendMarketData(sb.toString());
		return null;
	}

	public void onReply(MessageHandler msg) {
		Object handler = pending.remove(msg.getInt(320));
		if (handler == null)
			return;
		Contract2 defs = new Contract2();
		if (msg.getPayload() != null) {
			for (String line : new String(msg.getPayload(), StandardCharsets.UTF_8).split("\n")) {
				String[] f = line.split(";", -1);
				if (f.length < 6)
					continue;
				SecurityDefinition def = handler instanceof QueryCallback ? new jsecdef.SecDef() : new SecurityDefinition();
				def.setConid(Integer.parseInt(f[0]));
				def.setSymbol(f[1]);
				def.setSecType(SecurityType.fromString(f[2]));
				def.setExchange(f[3]);
				if (f[4].length() > 0)
					def.setPrimaryExchange(f[4]);
				def.setCurrency(f[5]);
				if (f.length > 6 && f[6].length() > 0)
					def.setDescription(f[6]);
				if (f.length >= 11 && f[9].length() > 0) {
					// an option of a chain: expiry, strike, right, underlying symbol
					def.setExpiry(f[7]);
					def.setStrike(Double.parseDouble(f[8]));
					def.setRight(f[9].charAt(0));
					def.setUnderlying(f[10]);
				}
				if (f.length > 11)
					def.setMultiplier(f[11]);
				defs.add(def);
			}
		}
		if (handler instanceof SecDefProcessor)
			((SecDefProcessor) handler).process(new SecDefReply(defs), Session.current(), null);
		else if (handler instanceof SecDefHandler)
			((SecDefHandler) handler).process(new SecDefResponse(defs), ClientApplication.getInstance(), null);
		else if (handler instanceof QueryCallback)
			((QueryCallback) handler).process(new jsecdef.SecDefResult(defs), ClientApplication.getInstance(), new SwingInvoker());
	}
}
