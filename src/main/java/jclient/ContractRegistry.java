package jclient;

public class ContractRegistry {
	/** The contracts the session has (a list of ErrorCodes). */
	@SuppressWarnings("unchecked")
	public <R> R getItems() {
		ClientApplication app = ClientApplication.getInstance();
		return (R) (app == null ? new java.util.ArrayList<ErrorCodes>() : app.getContracts().getContracts());
	}
}
