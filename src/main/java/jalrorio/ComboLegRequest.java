package jalrorio;

import java.util.function.Consumer;

import jclient.ClientApplication;
import jclient.ContractDetailsListener;
import jclient.RequestContext;

import jsecdef.Contract2;
import jsecdef.SecurityDefinition;
import jsecdef.SecurityDefinitionList;

/**
 * Asks for the combo leg details of definitions (by contract id on their exchange) and hands each
 * definition found to the listener.
 */
public class ComboLegRequest {
	private final SecurityDefinitionList definitions;
	private final Consumer<SecurityDefinition> listener;

	public ComboLegRequest(SecurityDefinitionList definitions, Consumer<SecurityDefinition> listener) {
		this.definitions = definitions;
		this.listener = listener;
	}

	public void execute() {
		for (SecurityDefinition def : definitions) {
			ClientApplication.getInstance().getDetailsRequester().request(def.getConid(), def.getExchange(), "ComboLeg",
					new ContractDetailsListener() {
						public void onBundle(Contract2 found, RequestContext source) {
							listener.accept(found.get(0));
						}
					});
		}
	}
}
