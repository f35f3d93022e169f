package trader.cm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jalrotor.def.AccountSpec;
import jalrotor.models.ModelListener;

import jclient.ClientApplication;

import jfix.FixDimensionRequest$RequestType;

/**
 * The account the user has selected: one account, a group, or all of them ("All"). The alias
 * "Selected" stands for the current selection. Listeners are told of model changes in it.
 */
public class AccountSelection {
	public static final String ALL = "All";
	public static final String ALIAS = "Selected";

	private final List listeners = new ArrayList();

	/** The selected account: the one chosen in the program, else the session's account. */
	public static String getSelected() {
		ClientApplication app = ClientApplication.getInstance();
		String selected = app.getSelectedAccount();
		return selected != null ? selected : app.getAccountId();
	}

	public static boolean isAllSelected() {
		return ALL.equals(getSelected());
	}

	public static boolean isSelectedAccount(String account) {
		return account != null && account.equals(getSelected());
	}

	public static boolean isSelectionAlias(String account) {
		return ALIAS.equals(account);
	}

	/** An account of the server's list (not a group or "All") can hold models. */
	public static boolean isModelAccount(String account) {
		return ClientApplication.getInstance().getAccountManager().isKnownAccount(account);
	}

	public String getAccountId() {
		return getSelected();
	}

	public void addListener(ModelListener listener) {
		listeners.add(listener);
	}

	/** A model of the account was created, changed or deleted. */
	public void onModelChanged(AccountSpec account, FixDimensionRequest$RequestType type, String model) {
		for (Iterator i = new ArrayList(listeners).iterator(); i.hasNext();) {
			((ModelListener) i.next()).execute(new AccountSpec(account.getAccount(), model));
		}
	}
}
