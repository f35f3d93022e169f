// Stand-in for the broker's server: not part of the client. The ticks of an option.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Date;

/**
 * The ticks of an option of the chain (see OptionDesk): each step its Black-Scholes value on the
 * underlying's current price, a bid and ask a spread around it, their sizes and the value as last.
 */
class OptionWalk extends TickStream.Walk {
	private final TickStream ticks;
	private final String underlying;
	private final boolean call;
	private final double strike;
	private final String expiry;

	OptionWalk(String key, String[] parts, TickStream ticks) {
		super(key);
		this.ticks = ticks;
		this.underlying = parts[0];
		this.expiry = parts[1];
		this.strike = Double.parseDouble(parts[2]);
		this.call = parts[3].equals("C");
	}

	double value() {
		double s = ticks.currentPrice(underlying);
		double v = OptionDesk.price(call, s, strike, OptionDesk.years(expiry, new Date()), OptionDesk.VOLATILITY);
		return Math.round(v * 100) / 100.0;
	}

	@Override
	synchronized byte[] next() {
		double value = Math.max(0.01, value());
		last = value;
		double spread = value < 1 ? 0.01 : 0.05;
		double bid = Math.max(0.0, Math.round((value - spread) * 100) / 100.0);
		double ask = Math.round((value + spread) * 100) / 100.0;
		double[][] fields = { { 0, 10 }, { 1, bid }, { 2, ask }, { 3, 10 }, { 4, value }, { 9, value } };
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			out.writeInt(fields.length);
			for (double[] t : fields) {
				out.writeInt((int) t[0]);
				out.writeDouble(t[1]);
			}
			return bytes.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	synchronized byte[] delayed() {
		return next();
	}
}
