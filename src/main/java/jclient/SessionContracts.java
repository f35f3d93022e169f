package jclient;

import java.util.concurrent.Executor;

import jfix.SecurityType;

import trader.common.data.ContractCallback;

/**
 * The contract searches of the session: a contract by its id, or by symbol, currency and
 * exchange. The callback gets the first contract found, or the reason none was.
 */
public class SessionContracts {

	/** Asks for the contract with the id; the type is the kind of row it is wanted for. */
	public void request(int conid, SecurityType type, ContractCallback callback) {
		jfix.ContractSpec spec = new jfix.ContractSpec();
		spec.setConid(conid);
		ClientApplication.getInstance().getSecDefRequester().request(spec, new Reply("conid " + conid, null, callback));
	}

	/** Looks the symbol up on the exchange in the currency; the answer is handed over by the dispatcher. */
	public void lookup(String symbol, String currency, String exchange, Executor dispatcher, ContractCallback callback, boolean all) {
		jfix.ContractSpec spec = new jfix.ContractSpec();
		spec.setSymbol(symbol);
		spec.setCurrency(currency);
		spec.setExchange(exchange);
		if ("IDEALPRO".equals(exchange)) {
			spec.setSecType(SecurityType.CASH);
		}
		ClientApplication.getInstance().getSecDefRequester().request(spec, new Reply(symbol, dispatcher, callback));
	}

	/** The contracts already known are kept with the searches. */
	public SessionContracts cache() {
		return this;
	}

	/** The contract of a definition. */
	public Contract2 resolve(jsecdef.SecurityDefinition def, Object exchange, Object currency) {
		ErrorCodes details = new ErrorCodes();
		details.setDefinition(def);
		return Contract2.of(details);
	}

	private static class Reply implements SecDefHandler, Runnable {
		private final String what;
		private final Executor dispatcher;
		private final ContractCallback callback;
		private ErrorCodes contract;

		Reply(String what, Executor dispatcher, ContractCallback callback) {
			this.what = what;
			this.dispatcher = dispatcher;
			this.callback = callback;
		}

		public void process(jsecdef.SecDefResponse response, ClientApplication app, SecDefCallback secDefCallback) {
			jsecdef.Contract2 defs = response.getSecDefs();
			if (defs != null && !defs.isEmpty()) {
				contract = new ErrorCodes();
				contract.setDefinition(defs.get(0));
			}
			if (dispatcher != null) {
				dispatcher.execute(this);
			} else {
				run();
			}
		}

		public void run() {
			if (contract == null) {
				callback.onRejected("No contract for " + what);
			} else {
				callback.onContract(contract);
			}
		}
	}
}
