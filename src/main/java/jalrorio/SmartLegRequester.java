package jalrorio;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import jclient.ClientApplication;
import jclient.ContractDetailsListener;
import jclient.ContractRequest;
import jclient.ErrorCodes;
import jclient.RequestContext;

import jsecdef.Contract2;
import jsecdef.SecurityDefinition;

/**
 * Asks for the SMART details of a combo's legs (the definitions a SMART combo order routes by);
 * each leg takes its SMART definition, and once every leg has answered the combo goes on.
 */
public class SmartLegRequester {
	private final Runnable onDone;
	private final List legs;
	private final ComboDataCenter details;
	private final ClientApplication client;
	private final ContractDetailsListener listener;
	private final AtomicInteger pending = new AtomicInteger();

	public SmartLegRequester(Runnable onDone, List legs, ComboDataCenter details, ClientApplication client,
			ContractDetailsListener listener) {
		this.onDone = onDone;
		this.legs = legs;
		this.details = details;
		this.client = client;
		this.listener = listener;
	}

	public void start() {
		pending.set(legs.size());
		if (legs.isEmpty()) {
			onDone.run();
			return;
		}
		for (Object o : legs) {
			final ErrorCodes leg = (ErrorCodes) o;
			client.getDetailsRequester().request(new ContractRequest(leg.getSymbol(), "SMART", leg.getSecType(), leg.getConid()),
					new ContractDetailsListener() {
						public void onBundle(Contract2 found, RequestContext source) {
							SecurityDefinition def = found.get(0);
							def.setSmartRouted(true);
							if (listener != null) {
								listener.onBundle(found, source);
							}
							answered();
						}

						public void onError(trader.common.tag.ColumnTag e, String message) {
							jutils.Logger.log("SMART details of leg " + leg.getConid() + " of " + details.getExchange() + ": " + message);
							answered();
						}
					});
		}
	}

	private void answered() {
		if (pending.decrementAndGet() == 0) {
			onDone.run();
		}
	}
}
