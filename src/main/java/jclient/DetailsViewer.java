package jclient;

public class DetailsViewer {
	/** Shows the contract's details: symbol, type, exchange, currency, id and description. */
	public <R> R show(Object a0) {
		ErrorCodes contract = (ErrorCodes) a0;
		if (contract == null || ErrorCodes.isEmpty(contract)) {
			return null;
		}
		String text = contract.getSymbol() + " " + contract.getSecType() + " @" + contract.getExchange() + " " + contract.getCurrency()
				+ "\nContract id: " + contract.getConid()
				+ (contract.getDescription() != null ? "\n" + contract.getDescription() : "");
		jutils.Logger.showMessage(ClientApplication.getMainFrame(), text);
		return null;
	}
}
