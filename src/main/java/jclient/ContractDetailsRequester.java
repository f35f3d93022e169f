package jclient;

import java.util.concurrent.atomic.AtomicInteger;

import jfix.ContractSpec;
import jsecdef.Contract2;
import jsecdef.SecDefResponse;

/**
 * Asks the server for the details of a contract (the contract search) and hands the definitions
 * found to the listener, or an error when there are none.
 */
public class ContractDetailsRequester {
	private final AtomicInteger nextId = new AtomicInteger();

	public ContractDetailsRequester getDetailsLoader() {
		return this;
	}

	/**
	 * Asks again for the details of the contract on the exchange; with apply the contract takes the
	 * definition found (the one of its id).
	 */
	public void load(final ErrorCodes contract, String exchange, final boolean apply) {
		request(new ContractRequest(contract.getSymbol(), exchange, contract.getSecType(), contract.getConid()), new ContractDetailsListener() {
			public void onBundle(Contract2 found, RequestContext source) {
				if (apply) {
					contract.setDefinition(found.get(0));
				}
				jutils.Logger.log("Details of " + contract.getSymbol() + " loaded: " + found.get(0).getConid() + " " + found.get(0).getExchange());
			}

			public void onError(trader.common.tag.ColumnTag e, String message) {
				jutils.Logger.log(message);
			}
		});
	}

	/** Asks for the details of the contract of that id on the exchange (the tag names the asker in the log). */
	public void request(int conid, String exchange, String tag, ContractDetailsListener listener) {
		ContractSpec spec = new ContractSpec();
		spec.setConid(conid);
		spec.setExchange(exchange);
		send(spec, conid, tag + " " + conid + "@" + exchange, listener);
	}

	public void request(ContractRequest contract, ContractDetailsListener listener) {
		ContractSpec spec = new ContractSpec();
		spec.setSymbol(contract.getSymbol());
		spec.setSecType(contract.getSecType());
		spec.setExchange(contract.getExchange());
		send(spec, contract.getConid(), contract.toString(), listener);
	}

	private void send(ContractSpec spec, int conid, String description, ContractDetailsListener listener) {
		RequestContext context = new RequestContext(nextId.incrementAndGet(), description);
		ClientApplication.getInstance().getSecDefRequester().request(spec, new Reply(context, conid, listener));
	}

	/** The answer of one request: the definitions (only the one with the contract id, when it was given). */
	static class Reply implements SecDefHandler {
		private final RequestContext context;
		private final int conid;
		private final ContractDetailsListener listener;

		Reply(RequestContext context, int conid, ContractDetailsListener listener) {
			this.context = context;
			this.conid = conid;
			this.listener = listener;
		}

		public void process(SecDefResponse response, ClientApplication app, SecDefCallback callback) {
			Contract2 found = new Contract2();
			Contract2 defs = response.getSecDefs();
			for (int i = 0; defs != null && i < defs.size(); i++) {
				if (conid <= 0 || defs.get(i).getConid() == conid) {
					found.add(defs.get(i));
				}
			}
			if (found.isEmpty()) {
				listener.onError(trader.common.tag.DateTimeTags.NO_SECURITY_DEFINITION, "No security definition has been found for the request " + context.getDescription());
			} else {
				listener.process(new jsecdef.SecDefReply(found), app, context);
			}
		}
	}
}
