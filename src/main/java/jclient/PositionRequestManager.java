package jclient;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jalrotor.def.AccountSpec;
import jalrotor.models.ModelCallback;
import jfix.MessageHandler;
import jfix.PositionMessage;
import jfix.PositionSnapshot;

/**
 * The position subscriptions, one per account; replies (35=AP: 1 account, payload lines
 * "conid;symbol;type;quantity;average cost") go to the subscription of their account.
 */
public class PositionRequestManager {
	private static final RequestSender sender = new RequestSender();
	private static final PositionRequestManager instance = new PositionRequestManager();
	private final Map<String, PositionSubscription> subscriptions = new ConcurrentHashMap<String, PositionSubscription>();
	// account -> symbol -> its position, as the last reply of the account gave them
	private final Map<String, Map<String, Position>> positions = new ConcurrentHashMap<String, Map<String, Position>>();
	// account -> contract id -> symbol of the position
	private final Map<String, Map<Integer, String>> symbols = new ConcurrentHashMap<String, Map<Integer, String>>();
	// account -> contract id -> its position, in the order of the last reply of the account
	private final Map<String, Map<Integer, Position>> contracts = new ConcurrentHashMap<String, Map<Integer, Position>>();

	public static PositionRequestManager getInstance() {
		return instance;
	}

	public static RequestSender getRequestSender() {
		return sender;
	}

	public static <R> R removeSubscription(PositionRequestManager a0, PositionSubscription a1) {
		a0.subscriptions.values().remove(a1);
		return null;
	}

	private PositionSubscription subscription(AccountSpec account) {
		return subscriptions.computeIfAbsent(account.getKey(), a -> new PositionSubscription(this, account));
	}

	/** One snapshot of the account's positions to the listener. */
	public void requestPositions(AccountSpec account, ModelCallback listener) {
		subscription(account).addListener(listener);
	}

	/** Asks for the positions of the accounts; the request is told of each answer. */
	public void load(java.util.Set accounts, feature.optionhedger.write.PositionRequest request) {
		if (accounts.isEmpty()) {
			request.execute(null);
			return;
		}
		for (Object account : accounts) {
			requestPositions((AccountSpec) account, request);
		}
	}

	public void subscribe(AccountSpec account) {
		subscription(account).subscribe();
	}

	public void unsubscribe(AccountSpec account) {
		PositionSubscription s = subscriptions.get(account.getKey());
		if (s != null)
			s.unsubscribe();
	}

	public boolean isSubscribed(AccountSpec account) {
		PositionSubscription s = subscriptions.get(account.getKey());
		return s != null && s.isSubscribed();
	}

	/** The account's positions by symbol as last received; empty before any came. */
	public Map<String, Position> getPositions(String account) {
		Map<String, Position> held = account == null ? null : positions.get(account);
		return held == null ? new ConcurrentHashMap<String, Position>() : held;
	}

	/** The account's position in the symbol as last received; an empty one when there is none. */
	public Position getPosition(String account, String symbol) {
		Map<String, Position> held = account == null ? null : positions.get(account);
		Position position = held == null || symbol == null ? null : held.get(symbol);
		return position == null ? new Position() : position;
	}

	/** The account's position in the contract (by contract id) as last received; an empty one when there is none. */
	public Position getPosition(String account, int conid) {
		Position position = getContractPositions(account).get(Integer.valueOf(conid));
		return position == null ? new Position() : position;
	}

	/** The account's positions by contract id as last received, in the reply's order; empty before any came. */
	public Map<Integer, Position> getContractPositions(String account) {
		Map<Integer, Position> held = account == null ? null : contracts.get(account);
		return held == null ? new java.util.LinkedHashMap<Integer, Position>() : held;
	}

	/** The symbol of the account's position in the contract as last received; null when there is none. */
	public String getSymbol(String account, int conid) {
		Map<Integer, String> held = account == null ? null : symbols.get(account);
		return held == null ? null : held.get(Integer.valueOf(conid));
	}

	/**
	 * The position in the contract's symbol over all accounts as last received, as a whole number;
	 * null when no account holds it.
	 */
	public String positionText(ErrorCodes contract) {
		String symbol = contract == null ? null : contract.getSymbol();
		boolean held = false;
		double total = 0;
		for (Map<String, Position> account : positions.values()) {
			Position position = symbol == null ? null : account.get(symbol);
			if (position != null) {
				held = true;
				total += position.getSize();
			}
		}
		return held ? String.valueOf(Math.round(total)) : null;
	}

	/** The session's portfolio takes the positions of the account the session shows, each with its conid and symbol. */
	private static void toPortfolio(Map<Integer, String> conids, Map<String, Position> held, Map<String, Position> before, PositionSnapshot snapshot) {
		investment.analysis.Portfolio portfolio = Session.instance().portfolio();
		for (Map.Entry<Integer, String> e : conids.entrySet()) {
			Position now = held.get(e.getValue());
			Position old = before == null ? null : before.get(e.getValue());
			investment.analysis.Position2 position = new investment.analysis.Position2(e.getKey().intValue(), now == null ? 0 : now.getSize(), old == null ? 0 : old.getSize());
			ErrorCodes contract = new ErrorCodes();
			contract.setConid(e.getKey().intValue());
			contract.setSymbol(e.getValue());
			contract.setSecurityType(jfix.SecurityType.parse(snapshot.getSecType(e.getValue())));
			position.setContract(contract);
			portfolio.updatePosition(position);
		}
	}

	public void onReply(MessageHandler msg) {
		String account = msg.getString(1);
		PositionSubscription s = account == null ? null : subscriptions.get(account);
		if (s == null)
			return;
		PositionSnapshot snapshot = new PositionSnapshot(account);
		if (msg.getPayload() != null) {
			for (String line : new String(msg.getPayload(), StandardCharsets.UTF_8).split("\n")) {
				String[] f = line.split(";");
				if (f.length >= 5) {
					snapshot.addPosition(f[1], Double.parseDouble(f[3]), Double.parseDouble(f[4]));
					snapshot.setConid(f[1], Integer.parseInt(f[0]));
					snapshot.setSecType(f[1], f[2]);
				}
			}
		}
		snapshot.setComplete(true);
		Map<Integer, String> conids = new ConcurrentHashMap<Integer, String>();
		Map<Integer, Position> byConid = new java.util.LinkedHashMap<Integer, Position>();
		if (msg.getPayload() != null) {
			for (String line : new String(msg.getPayload(), StandardCharsets.UTF_8).split("\n")) {
				String[] f = line.split(";");
				if (f.length >= 5) {
					conids.put(Integer.valueOf(f[0]), f[1]);
					byConid.put(Integer.valueOf(f[0]), new Position(Double.parseDouble(f[3]), Double.parseDouble(f[4])));
				}
			}
		}
		Map<Integer, String> shownConids = new java.util.HashMap<Integer, String>();
		Map<Integer, String> previous = symbols.get(account);
		if (previous != null)
			shownConids.putAll(previous);
		shownConids.putAll(conids);
		symbols.put(account, conids);
		contracts.put(account, byConid);
		Map<String, Position> held = new ConcurrentHashMap<String, Position>();
		for (String symbol : snapshot.getSymbols())
			held.put(symbol, new Position(snapshot.getQuantity(symbol), snapshot.getAverageCost(symbol)));
		Map<String, Position> before = positions.get(account);
		positions.put(account, held);
		AccountSpec shown = ClientApplication.getInstance().getAccountSpec();
		if (shown != null && account.equals(shown.getKey())) {
			toPortfolio(shownConids, held, before, snapshot);
		}
		s.dispatch(new PositionMessage(snapshot));
	}
}
