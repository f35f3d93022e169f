package jclient.record;

import jccp.DepthData;

import jclient.ErrorCodes;

/**
 * Reads depth changes written as "ib/0/100@10.01,ua/1/200@10.02,...": operation (i insert,
 * u update, d delete), side (b bid, a ask), position from the top, size, and price rounded to
 * the tick.
 */
public class DepthParser {

	public static DepthData parseDepth(ErrorCodes contract, String text, double tick) {
		DepthData data = new DepthData();
		if (text == null) {
			return data;
		}
		for (String item : text.split(",")) {
			String s = item.trim();
			int at = s.indexOf('@');
			String[] f = (at < 0 ? s : s.substring(0, at)).split("/");
			if (f.length < 3 || f[0].length() < 2) {
				throw new IllegalArgumentException("bad depth: " + s);
			}
			double price = at < 0 ? Double.MAX_VALUE : Double.parseDouble(s.substring(at + 1));
			if (tick > 0 && price != Double.MAX_VALUE) {
				price = Math.round(price / tick) * tick;
			}
			data.add(f[0].charAt(0), f[0].charAt(1) == 'b', Integer.parseInt(f[1]), Double.parseDouble(f[2]), price);
		}
		return data;
	}
}
