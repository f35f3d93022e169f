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
		return subscriptions.computeIfAbsent(account.getAccount(), a -> new PositionSubscription(this, account));
	}

	/** One snapshot of the account's positions to the listener. */
	public void requestPositions(AccountSpec account, ModelCallback listener) {
		subscription(account).addListener(listener);
	}

	public void subscribe(AccountSpec account) {
		subscription(account).subscribe();
	}

	public void unsubscribe(AccountSpec account) {
		PositionSubscription s = subscriptions.get(account.getAccount());
		if (s != null)
			s.unsubscribe();
	}

	public boolean isSubscribed(AccountSpec account) {
		PositionSubscription s = subscriptions.get(account.getAccount());
		return s != null && s.isSubscribed();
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
				if (f.length >= 5)
					snapshot.addPosition(f[1], Double.parseDouble(f[3]), Double.parseDouble(f[4]));
			}
		}
		snapshot.setComplete(true);
		s.dispatch(new PositionMessage(snapshot));
	}
}
