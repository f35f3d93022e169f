package jclient;

/**
 * The logged-on user's account and the models kept in it.
 */
public class AccountContext {

	private final ModelDirectory modelDirectory = new ModelDirectory(this);

	/** The account the server named at the login. */
	public String getUserId() {
		return ClientApplication.getInstance().getAccountId();
	}

	public ModelDirectory getModelDirectory() {
		return modelDirectory;
	}
}
