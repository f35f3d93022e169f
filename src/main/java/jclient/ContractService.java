package jclient;

import trader.common.data.ContractListener;
import trader.common.data.StringListener;

/**
 * Contract data by conid: a contract search (35=c) naming the conid (6008) instead of a symbol.
 * The listener gets the contract, or, when the server knows no contract of that conid and the
 * listener takes text, the reason.
 */
public class ContractService {

	public void requestContract(int conid, String exchange, String requester, ContractListener listener) {
		jfix.ContractSpec spec = new jfix.ContractSpec();
		spec.setConid(conid);
		spec.setExchange(exchange);
		ClientApplication.getInstance().getSecDefRequester().request(spec, new Reply(conid, requester, listener));
	}

	/** The contract of the conid on the exchange of the pair. */
	public void requestContract(jfix.ConidExchangePair pair, String requester, ContractListener listener) {
		requestContract(pair.getConid(), pair.getExchange(), requester, listener);
	}

	/** The contract of the pair, asked for a window of the program (or none). */
	public void requestContract(jfix.ConidExchangePair pair, TraderWindow window, String requester, ContractListener listener) {
		requestContract(pair, requester, listener);
	}

	/**
	 * The contracts of several conids; the callback hears, once every conid was answered, the
	 * contracts found, in the order of the pairs (conids the server does not know are left out).
	 */
	public void requestContracts(final jfix.ArConidExchangePair pairs, final java.util.function.Consumer<java.util.List> callback) {
		final ErrorCodes[] found = new ErrorCodes[pairs.size()];
		final int[] pending = { pairs.size() };
		if (pairs.isEmpty()) {
			callback.accept(new java.util.ArrayList());
			return;
		}
		for (int i = 0; i < pairs.size(); i++) {
			final int index = i;
			requestContract(pairs.get(i).getConid(), pairs.get(i).getExchange(), "contracts", new StringListener() {
				public void onContract(ErrorCodes contract) {
					answered(contract);
				}

				public void handleString(String reason) {
					answered(null);
				}

				private void answered(ErrorCodes contract) {
					boolean last;
					synchronized (found) {
						found[index] = contract;
						last = --pending[0] == 0;
					}
					if (last) {
						java.util.List list = new java.util.ArrayList();
						for (ErrorCodes c : found) {
							if (c != null)
								list.add(c);
						}
						callback.accept(list);
					}
				}
			});
		}
	}

	private static class Reply implements SecDefHandler {
		private final int conid;
		private final String requester;
		private final ContractListener listener;

		Reply(int conid, String requester, ContractListener listener) {
			this.conid = conid;
			this.requester = requester;
			this.listener = listener;
		}

		public void process(jsecdef.SecDefResponse response, ClientApplication app, SecDefCallback callback) {
			jsecdef.Contract2 defs = response.getSecDefs();
			if (defs.isEmpty()) {
				if (listener instanceof StringListener)
					((StringListener) listener).handleString(requester + ": no contract for conid " + conid);
				return;
			}
			ErrorCodes contract = new ErrorCodes();
			contract.setDefinition(defs.get(0));
			listener.onContract(contract);
		}
	}
}
