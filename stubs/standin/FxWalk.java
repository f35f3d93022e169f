// Stand-in for the broker's server: not part of the client. The ticks of a currency pair.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Random;

/**
 * The ticks of a cash pair (BASE.QUOTE): the rate starts at the two currencies' dollar values
 * (BASE in USD over QUOTE in USD) and moves by up to a hundredth of a percent a step; bid and ask
 * lie two pips of a hundredth of a percent apart around it.
 */
class FxWalk extends TickStream.Walk {
	private static final String[] CODES = { "USD", "EUR", "GBP", "JPY", "CHF", "AUD", "CAD", "NZD", "HKD" };
	private static final double[] IN_USD = { 1, 1.08, 1.27, 0.0067, 1.12, 0.66, 0.73, 0.61, 0.128 };

	private final Random random;
	private final double close;
	private double rate;

	FxWalk(String key, String base, String quote) {
		super(key);
		random = new Random(key.hashCode());
		close = usd(base) / usd(quote);
		rate = close;
	}

	static double usd(String currency) {
		for (int i = 0; i < CODES.length; i++) {
			if (CODES[i].equalsIgnoreCase(currency))
				return IN_USD[i];
		}
		return 1;
	}

	private static double round(double v) {
		double unit = v >= 20 ? 1000 : 100000;
		return Math.round(v * unit) / unit;
	}

	@Override
	synchronized byte[] next() {
		rate = rate * (1 + (random.nextInt(21) - 10) / 100000.0);
		double[][] fields = { { 0, 1000000 }, { 1, round(rate * 0.9999) }, { 2, round(rate * 1.0001) }, { 3, 1000000 },
				{ 4, round(rate) }, { 9, round(close) } };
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
