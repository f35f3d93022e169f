// Stand-in for the broker's server: not part of the client. Account values and positions.
package standin;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves the accounts of accounts.txt. An account subscription (35=UA: 320 request id, 1 account,
 * 263 1 subscribe / 2 cancel) is answered with 35=UB: 320, 1, 146 = number of cash balances, 95 =
 * payload length, lines "currency;balance". A position request (35=AN: 710 request id, 1 account,
 * 263 0 snapshot / 1 subscribe / 2 cancel) with 35=AP: 710, 1, 146, 95, lines
 * "conid;symbol;type;quantity;average cost". A cancel gets no answer; an unknown account 146=0.
 */
public class AccountDesk {
	public static final String ACCOUNT_REQUEST = "UA";
	public static final String ACCOUNT_VALUES = "UB";
	public static final String POSITION_REQUEST = "AN";
	public static final String POSITIONS = "AP";
	static final String ACCOUNT = "1";
	static final String POSITION_REQ_ID = "710";

	/** Changed by the fills, so the connections of one stand-in share one desk (StandInSettings.accounts). */
	private final List<String[]> lines = new java.util.concurrent.CopyOnWriteArrayList<String[]>();
	/** The contracts (contracts.txt beside the file): a new position's type and a future's multiplier. */
	private final ContractBook book;

	public AccountDesk(File file) {
		book = new ContractBook(new File(file.getAbsoluteFile().getParentFile(), "contracts.txt"));
		try {
			for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
				if (line.trim().length() > 0 && !line.startsWith("#"))
					lines.add(line.split(";", -1));
			}
		} catch (IOException e) {
			System.out.println("no accounts: " + e);
		}
	}

	/**
	 * A fill of the account (the first of the file when the order names none): the position of the
	 * contract (by conid, else symbol) grows or shrinks by the signed quantity, its average cost
	 * takes the price of what was added; the cash of the first currency pays for it (times the contract's multiplier).
	 */
	public void onFill(String account, String conid, String symbol, boolean buy, double qty, double price) {
		synchronized (lines) {
			if (account == null || account.length() == 0)
				account = getAccounts().split(",")[0];
			double signed = buy ? qty : -qty;
			String[] position = null;
			String[] cash = null;
			for (String[] l : lines) {
				if (!l[0].equals(account))
					continue;
				if (cash == null && l[1].equals("cash"))
					cash = l;
				if (position == null && l[1].equals("position") && (conid != null && !"0".equals(conid) ? l[2].equals(conid) : l[3].equals(symbol)))
					position = l;
			}
			if (position == null) {
				position = new String[] { account, "position", conid == null ? "0" : conid, symbol, typeOf(conid, symbol), "0", "0" };
				lines.add(position);
			}
			double held = Double.parseDouble(position[5]);
			double cost = Double.parseDouble(position[6]);
			double now = held + signed;
			if (now == 0)
				cost = 0;
			else if (held == 0 || Math.signum(now) != Math.signum(held))
				cost = price;
			else if (Math.abs(now) > Math.abs(held))
				cost = (held * cost + signed * price) / now;
			position[5] = plain(now);
			position[6] = String.format(java.util.Locale.US, "%.2f", cost);
			if (cash != null)
				cash[3] = String.format(java.util.Locale.US, "%.2f", Double.parseDouble(cash[3]) - signed * price * multiplierOf(position[2], position[3]));
		}
	}

	/** Shares a contract of the symbol: an option's (its price is per share) is OptionDesk.MULTIPLIER, a future's its multiplier in contracts.txt, another's 1. */
	int multiplierOf(String conid, String symbol) {
		String[] c = book.contractOf(conid != null && !"0".equals(conid) ? conid : symbol);
		return symbol != null && OptionDesk.parse(symbol) != null ? OptionDesk.MULTIPLIER : c != null && c.length > 11 ? Integer.parseInt(c[11]) : 1;
	}

	/** The security type of the contract: OPT for an option of a chain, a known contract's own, else STK. */
	String typeOf(String conid, String symbol) {
		String[] c = book.contractOf(conid != null && !"0".equals(conid) ? conid : symbol);
		return symbol != null && OptionDesk.parse(symbol) != null ? OptionDesk.OPTION_TYPE : c != null ? c[2] : "STK";
	}

	/**
	 * A transfer into (positive) or out of (negative) the account's position in the contract (by
	 * conid, else symbol) at the price, without paying cash: the position is added when missing.
	 */
	public void movePosition(String account, String conid, String symbol, double signed, double price) {
		synchronized (lines) {
			String[] position = null;
			for (String[] l : lines)
				if (l[0].equals(account) && l[1].equals("position") && (conid != null && !"0".equals(conid) ? l[2].equals(conid) : l[3].equals(symbol)))
					position = l;
			if (position == null) {
				position = new String[] { account, "position", conid == null ? "0" : conid, symbol, typeOf(conid, symbol), "0", "0" };
				lines.add(position);
			}
			double held = Double.parseDouble(position[5]);
			double now = held + signed;
			double cost = Double.parseDouble(position[6]);
			if (now == 0)
				cost = 0;
			else if (held == 0 || Math.signum(now) != Math.signum(held))
				cost = price;
			else if (Math.abs(now) > Math.abs(held))
				cost = (held * cost + signed * price) / now;
			position[5] = plain(now);
			position[6] = String.format(java.util.Locale.US, "%.2f", cost);
		}
	}

	/** A transfer into (positive) or out of (negative) the account's cash in the currency; the line is added when missing. */
	public void moveCash(String account, String currency, double signed) {
		synchronized (lines) {
			String[] cash = null;
			for (String[] l : lines)
				if (l[0].equals(account) && l[1].equals("cash") && l[2].equals(currency))
					cash = l;
			if (cash == null) {
				cash = new String[] { account, "cash", currency, "0" };
				lines.add(cash);
			}
			cash[3] = String.format(java.util.Locale.US, "%.2f", Double.parseDouble(cash[3]) + signed);
		}
	}

	private static String plain(double value) {
		return value == Math.rint(value) ? Long.toString((long) value) : Double.toString(value);
	}

	public static final String MODEL_SUMMARY_REQUEST = "UM";
	public static final String MODEL_SUMMARY = "UN";
	static final String SUMMARY_REQ_ID = "6912";
	static final String SUMMARY_VALUE = "6917";

	/**
	 * A model summary request (35=UM: 6912 request id, 263 N new / C cancel / M modify, 1 account) is
	 * answered with 35=UN: 6912, 1 and, unless cancelled, 6917 = the account's value: the balance of
	 * its first cash line plus quantity times average cost (times multiplier) of its positions (none for an unknown one).
	 */
	public TagMessage summary(TagMessage request) {
		String account = request.get(ACCOUNT);
		TagMessage answer = new TagMessage(MODEL_SUMMARY).set(SUMMARY_REQ_ID, request.get(SUMMARY_REQ_ID));
		if (account == null || "C".equals(request.get(TickStream.REQUEST_KIND)))
			return answer;
		answer.set(ACCOUNT, account);
		double value = 0;
		boolean known = false;
		boolean cash = false;
		for (String[] l : lines) {
			if (!l[0].equals(account))
				continue;
			known = true;
			if (l[1].equals("cash") && !cash) {
				value += Double.parseDouble(l[3]);
				cash = true;
			} else if (l[1].equals("position")) {
				value += Double.parseDouble(l[5]) * Double.parseDouble(l[6]) * multiplierOf(l[2], l[3]);
			}
		}
		if (known)
			answer.set(SUMMARY_VALUE, Math.round(value * 100) / 100.0);
		return answer;
	}

	/** The account's value: the balance of its first cash line plus quantity times average cost (times multiplier) of its positions. */
	double valueOf(String account) {
		double value = 0;
		boolean cash = false;
		for (String[] l : lines) {
			if (!l[0].equals(account))
				continue;
			if (l[1].equals("cash") && !cash) {
				value += Double.parseDouble(l[3]);
				cash = true;
			} else if (l[1].equals("position")) {
				value += Double.parseDouble(l[5]) * Double.parseDouble(l[6]) * multiplierOf(l[2], l[3]);
			}
		}
		return value;
	}

	/** The position lines of the account: account;position;conid;symbol;type;quantity;average cost. */
	List<String[]> positionsOf(String account) {
		List<String[]> held = new ArrayList<String[]>();
		for (String[] l : lines)
			if (l[0].equals(account) && l[1].equals("position"))
				held.add(l);
		return held;
	}

	/** The accounts of the file, "," between them. */
	public String getAccounts() {
		java.util.Set<String> accounts = new java.util.LinkedHashSet<String>();
		for (String[] l : lines)
			accounts.add(l[0]);
		return String.join(",", accounts);
	}

	/** The answer to the request, or null for a cancel. */
	public TagMessage answer(TagMessage request) {
		if ("2".equals(request.get(TickStream.REQUEST_KIND)))
			return null;
		boolean positions = POSITION_REQUEST.equals(request.getType());
		String idTag = positions ? POSITION_REQ_ID : ContractBook.REQUEST_ID;
		String account = request.get(ACCOUNT);
		StringBuilder rows = new StringBuilder();
		int count = 0;
		for (String[] l : lines) {
			if (!l[0].equals(account) || !l[1].equals(positions ? "position" : "cash"))
				continue;
			for (int i = 2; i < l.length; i++)
				rows.append(i > 2 ? ";" : "").append(l[i]);
			rows.append('\n');
			count++;
		}
		TagMessage answer = new TagMessage(positions ? POSITIONS : ACCOUNT_VALUES).set(idTag, request.get(idTag))
				.set(ACCOUNT, account).set(ContractBook.COUNT, count);
		if (count > 0) {
			byte[] payload = rows.toString().getBytes(StandardCharsets.UTF_8);
			answer.set(TickStream.RAW_LENGTH, payload.length).setPayload(payload);
		}
		return answer;
	}
}
