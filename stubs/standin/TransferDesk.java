// Stand-in for the broker's server: not part of the client. Transfers between position categories.
package standin;

/**
 * Takes a transfer between two position categories of an account (35=PT: 320 request id, 1
 * account, 6921 the category it goes to, 6922 the one it comes from, 38 size or amount; a position
 * names 6008 conid, 55 symbol, 44 price and 54 side, '1' buy moving the size and a selling side its
 * negative; cash names 55 the currency). The category "Core" is the account's own cash and
 * positions (accounts.txt), any other the model account's (model-accounts.txt). The client reads
 * no answer; the account and position subscriptions are answered again with what changed.
 */
public class TransferDesk {
	public static final String REQUEST = "PT";
	static final String TO = "6921";
	static final String FROM = "6922";

	private final AccountDesk core;
	private final AccountDesk models;

	public TransferDesk(AccountDesk core, AccountDesk models) {
		this.core = core;
		this.models = models;
	}

	/** Moves what the transfer names; false (nothing moved) when it names no account or a size of 0. */
	public boolean onTransfer(TagMessage msg) {
		String account = msg.get(AccountDesk.ACCOUNT);
		double size;
		try {
			size = Double.parseDouble(msg.get("38"));
		} catch (RuntimeException e) {
			return false;
		}
		if (account == null || size == 0)
			return false;
		String conid = msg.get("6008");
		String side = msg.get("54");
		double signed = "2".equals(side) || "5".equals(side) ? -size : size;
		move(desk(msg.get(TO)), account, conid, msg.get("55"), signed, msg.get("44"));
		move(desk(msg.get(FROM)), account, conid, msg.get("55"), -signed, msg.get("44"));
		return true;
	}

	private AccountDesk desk(String category) {
		return category == null || "Core".equals(category) ? core : models;
	}

	private static void move(AccountDesk desk, String account, String conid, String symbolOrCurrency, double signed, String price) {
		if (conid != null)
			desk.movePosition(account, conid, symbolOrCurrency, signed, price == null ? 0 : Double.parseDouble(price));
		else
			desk.moveCash(account, symbolOrCurrency, signed);
	}
}
