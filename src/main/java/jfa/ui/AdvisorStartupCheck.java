package jfa.ui;

import java.util.List;

import javax.swing.SwingUtilities;

import jclient.ClientApplication;
import jclient.Session;

import jfa.FAController;
import jfa.FAGroupsAndProfilesRepairDlg;
import jfa.FAListAction;
import jfa.FAUtils;

import ji18n.Language;

/**
 * The advisor's check at the start: groups and profiles that name accounts the server does not
 * know open the repair dialog.
 */
public class AdvisorStartupCheck {
	private boolean issues;

	public AdvisorStartupCheck R() {
		return this;
	}

	public AdvisorStartupCheck O() {
		return this;
	}

	/** The details window is made at once for an advisor. */
	public boolean isAdvisor() {
		return FAController.isActive();
	}

	/** Marks that the check found issues. */
	public void setIssues(boolean issues) {
		this.issues = issues;
	}

	public boolean hasIssues() {
		return issues;
	}

	/** Runs the check, when the settings ask for it. */
	public void check() {
		AdvisorValidationConfig config = ClientApplication.getInstance().validationConfig();
		if (!config.isCheckProfileAndGroupAtStartup()) {
			return;
		}
		FAController.FAData data = Session.instance().faController().faData();
		List groups = FAUtils.findNonEmptyLists(data.groups().values());
		List profiles = FAUtils.findNonEmptyLists(data.profiles().values());
		setIssues(!groups.isEmpty() || !profiles.isEmpty());
		if (issues) {
			SwingUtilities.invokeLater(() -> new FAGroupsAndProfilesRepairDlg(Session.instance().mainFrame(),
					Language.get("Repair_Groups_And_Profiles"), new FAListAction(), groups, profiles, false).buildDialog());
		}
	}
}
