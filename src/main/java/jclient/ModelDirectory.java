package jclient;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import jalrotor.def.AccountSpec;
import jalrotor.models.ModelNamesListener;
import jalrotor.models.SummaryCallback;

import jfix.FixMessage;

/**
 * The models of the logged-on account, as the server lists them in the modify summary of the
 * account (tag 1 a model, 6917 its value). An account without models is listed as itself.
 */
public class ModelDirectory {

	private final AccountContext context;

	ModelDirectory(AccountContext context) {
		this.context = context;
	}

	/** The listener gets the names, or null when no answer came. */
	public void requestModelNames(final ModelNamesListener listener) {
		final String account = context.getUserId();
		ClientApplication.getInstance().getModelRequests().requestModify(account, new SummaryCallback() {
			public void execute(FixMessage reply) {
				listener.onModelNames(account, reply == null ? null : namesOf(account, reply));
			}
		});
	}

	static Set namesOf(String account, FixMessage reply) {
		Map models = ModelSummaryRequestManager.accountsFrom(reply, null, SummaryReplyCallback.VALUE);
		Set names = new LinkedHashSet();
		for (Iterator it = models.keySet().iterator(); it.hasNext();) {
			String name = ((AccountSpec) it.next()).getAccount();
			if (!name.equals(account)) {
				names.add(name);
			}
		}
		return names;
	}
}
