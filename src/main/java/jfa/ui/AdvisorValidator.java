package jfa.ui;

import java.util.ArrayList;
import java.util.List;

import jclient.Session;

import jalrotor.models.Callback;

import jfa.FAController;
import jfa.FAUtils;

/**
 * Validates the advisor's set up: the listeners get the list of models found unbalanced, and the
 * validation tab the groups and profiles that name accounts the server does not know.
 */
public class AdvisorValidator {
	private final List listeners = new ArrayList();
	private final List unbalancedModels = new ArrayList();
	private AdvisorWintabFactory factory;

	public void addListener(Callback listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void setFactory(AdvisorWintabFactory factory) {
		this.factory = factory;
	}

	/** A model check reports the names of the models it found out of balance. */
	public void setUnbalancedModels(List models) {
		unbalancedModels.clear();
		if (models != null) {
			unbalancedModels.addAll(models);
		}
	}

	/** The model balance check runs; the listeners get the models it finds unbalanced when it ends. */
	public void validate() {
		feature.models.checkbalance.CheckBalanceModel check = new feature.models.checkbalance.CheckBalanceModel();
		check.requestModels(new jalrotor.models.ResultCallback() {
			public void execute(Object models) {
				setUnbalancedModels((List) models);
				for (Object l : new ArrayList(listeners)) {
					((Callback) l).execute(new ArrayList(unbalancedModels));
				}
			}
		});
		check.load();
		FAController.FAData data = Session.instance().faController().faData();
		List groups = FAUtils.findNonEmptyLists(data.groups().values());
		List profiles = FAUtils.findNonEmptyLists(data.profiles().values());
		if (factory != null) {
			factory.applyValidator(groups.isEmpty() && profiles.isEmpty() ? null
					: new GroupsProfilesValidator(new jfa.FAListAction(), groups, profiles, true));
		}
	}
}
