package jclient;

import jsecdef.SecurityDefinition;

public class ContractFactory {
	/** A contract of the definition's conid, symbol, type, exchange and currency. */
	@SuppressWarnings("unchecked")
	public <R> R create(Object a0) {
		ErrorCodes contract = new ErrorCodes();
		if (a0 instanceof SecurityDefinition)
			contract.setDefinition((SecurityDefinition) a0);
		return (R) contract;
	}

	/** The contract of the definition; it is kept among the contracts the client knows by conid. */
	public ErrorCodes createContract(SecurityDefinition definition) {
		ErrorCodes contract = create(definition);
		trader.common.ContractDetailsLoader.remember(contract);
		return contract;
	}
}
