package torlerel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jccp.MarketDataType;

import jclient.ErrorCodes;
import jclient.MarketDataRecord;

/**
 * The moving average tick: its values come from the moving average service, not from ticks; the
 * tag keeps the subscriptions that use it.
 */
public class MovingAverageTag extends TorleRelTag {
	private final List<MovingAverageSubscription> subscriptions = new CopyOnWriteArrayList<MovingAverageSubscription>();

	public MovingAverageTag(int id, String name) {
		super(id, name);
	}

	public void addSubscription(MovingAverageSubscription subscription) {
		subscriptions.add(subscription);
	}

	public void removeSubscription(MovingAverageSubscription subscription) {
		subscriptions.remove(subscription);
	}

	public List<MovingAverageSubscription> getSubscriptions() {
		return subscriptions;
	}

	@Override
	public int parseTick(int tickType, double price, byte[] data, MarketDataRecord record, int requestId, MarketDataType type) {
		return -1;
	}

	@Override
	public boolean isValid(ErrorCodes ec, AbstractTorleRelTag.OverrideValidityCheck check) {
		return !ErrorCodes.isUndefined(ec);
	}
}
