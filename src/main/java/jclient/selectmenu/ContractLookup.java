package jclient.selectmenu;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.LookupContext;
import jclient.LookupResponse;
import jclient.SecDefCallback;
import jclient.SecDefHandler;

import jfix.ContractSpec;
import jfix.SecurityType;

import jsecdef.Contract2;
import jsecdef.ContractDescription;
import jsecdef.ContractSelectionListener;
import jsecdef.SecDefResponse;

/**
 * Looks up a contract by its text: "SYMBOL.CURRENCY" is the currency pair of the symbol against the
 * currency. The listener gets the first contract the server names; with none, the failure runs.
 */
public class ContractLookup {

	private ContractLookup() {
	}

	public static void lookup(final String reference, final LookupContext context, final ContractSelectionListener listener,
			final Runnable failure) {
		int dot = reference.indexOf('.');
		if (dot <= 0 || dot == reference.length() - 1) {
			failure.run();
			return;
		}
		ContractSpec spec = new ContractSpec();
		spec.setSymbol(reference.substring(0, dot));
		spec.setSecType(SecurityType.CASH);
		spec.setCurrency(reference.substring(dot + 1));
		spec.setExchange("IDEALPRO");
		ClientApplication.getInstance().getSecDefRequester().request(spec, new SecDefHandler() {
			public void process(SecDefResponse response, ClientApplication app, SecDefCallback callback) {
				Contract2 defs = response.getSecDefs();
				if (defs.isEmpty()) {
					failure.run();
					return;
				}
				ErrorCodes contract = new ErrorCodes();
				contract.setDefinition(defs.get(0));
				listener.onSelected(new LookupResponse(reference), new ContractDescription(contract), context);
			}
		});
	}
}
